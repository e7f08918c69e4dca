/*
 * One-string holder that both h_2 and n_2 in this package use for their URL parts.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

/** A VAST URL element (c). */
public class k {
    public String c;
}
