/*
 * Carries either an error or an array of parsers, depending on the constructor used; the other
 * field stays null. A reader can tell the outcome by which field is non-null. The no-argument
 * constructor leaves both null.
 */
package com.velvovik.adapters.exchange.rendering.models.internal;

/** A VAST ad response: its error (b) or its two parsers (c). */
public class VastAdResponse {
    public com.velvovik.adapters.exchange.api.exceptions.RendererException b;
    public com.velvovik.adapters.exchange.rendering.parser.VastParser[] c;

    public VastAdResponse() {
    }

    public VastAdResponse(com.velvovik.adapters.exchange.api.exceptions.RendererException error) {
        b = error;
    }

    public VastAdResponse(com.velvovik.adapters.exchange.rendering.parser.VastParser[] parsers) {
        c = parsers;
    }
}
