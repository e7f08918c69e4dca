/*
 * Holds one listener field, null until assigned, whose single method takes a RendererException.
 */
package com.velvovik.adapters.exchange.rendering.views;

/** An exchange ad view's transaction: g hears a failed load (net/fendabex/Http1Codec). */
public class c_2 {
    public Listener g;

    public interface Listener {
        void V(com.velvovik.adapters.exchange.api.exceptions.RendererException error);
    }
}
