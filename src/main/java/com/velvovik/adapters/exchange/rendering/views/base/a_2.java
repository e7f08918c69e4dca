/*
 * Each b call overwrites value, which is null before the first call.
 */
package com.velvovik.adapters.exchange.rendering.views.base;

/** The base of an exchange ad view; it keeps the last value it was told. */
public class a_2 {
    public String value;
    public void b(String value) {
        this.value = value;
    }
}
