/*
 * Single-method callback that takes one string.
 */
package com.velvovik.adapters.exchange.rendering.views;

/** Told a value by an exchange ad view. */
public interface a_2 {
    void b(String value);
}
