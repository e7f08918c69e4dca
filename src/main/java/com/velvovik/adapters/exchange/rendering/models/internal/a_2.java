/*
 * Holds one mutable URL string, b, set by the constructor and possibly null.
 */
package com.velvovik.adapters.exchange.rendering.models.internal;

/** An MRAID expand request of the exchange renderer: the URL to expand to (b). */
public class a_2 {
    public String b;

    public a_2(String url) {
        b = url;
    }
}
