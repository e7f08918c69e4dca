package com.velvovik.adapters.exchange.rendering.utils.broadcast.local;

/** Told a VAST ad response (ads/dispatch/GroupItem is one). */
public interface a_2 {
    void d(com.velvovik.adapters.exchange.rendering.models.internal.c_2 response);
}
