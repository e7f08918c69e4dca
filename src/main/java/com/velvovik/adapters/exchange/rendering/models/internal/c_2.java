package com.velvovik.adapters.exchange.rendering.models.internal;

/** A VAST ad response: its error (b) or its two parsers (c). */
public class c_2 {
    public com.velvovik.adapters.exchange.api.exceptions.b_2 b;
    public com.velvovik.adapters.exchange.rendering.parser.b_2[] c;

    public c_2() {
    }

    public c_2(com.velvovik.adapters.exchange.api.exceptions.b_2 error) {
        b = error;
    }

    public c_2(com.velvovik.adapters.exchange.rendering.parser.b_2[] parsers) {
        c = parsers;
    }
}
