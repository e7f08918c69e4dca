/*
 * A checked exception for exchange renderer failures, built either from a message or from a VAST
 * error code.
 */
package com.velvovik.adapters.exchange.api.exceptions;

/** A failure of the exchange renderer. */
public class RendererException extends Exception {
    public RendererException(String message) {
        super(message);
    }

    /** A VAST error by its code (2 invalid document, 8 invalid response, 10 too many wrappers). */
    public RendererException(int code) {
        // The code survives only inside the message, so 8 gives "VAST error 8"; no code field is
        // kept.
        this("VAST error " + code);
    }
}
