/*
 * A mutable holder of one int, h, which defaults to 0. models/c_2 keeps it as its configuration.
 */
package com.velvovik.adapters.exchange.configuration;

/** An exchange creative's configuration; h is its placement kind. */
public class a_2 {
    public int h;
}
