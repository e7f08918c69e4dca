package com.velvovik.adapters.exchange.api.exceptions;

/** A failure of the exchange renderer. */
public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }

    /** A VAST error by its code (2 invalid document, 8 invalid response, 10 too many wrappers). */
    public b_2(int code) {
        this("VAST error " + code);
    }
}
