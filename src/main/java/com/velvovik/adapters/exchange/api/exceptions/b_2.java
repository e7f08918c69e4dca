package com.velvovik.adapters.exchange.api.exceptions;

/** A failure of the exchange renderer. */
public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
