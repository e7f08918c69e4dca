package com.velvovik.adapters.exchange.rendering.loading;

/** Hears a VAST document request of the renderer (net/fendabex/Http1Codec). */
public interface g_2 {
}
