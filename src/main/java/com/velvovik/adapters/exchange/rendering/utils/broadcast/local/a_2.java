/*
 * A listener whose two methods have empty defaults, so an implementer overrides only the callback
 * it needs: d for a VAST response, b for an action string.
 */
package com.velvovik.adapters.exchange.rendering.utils.broadcast.local;

/**
 * Hears the exchange renderer's local broadcasts: a VAST ad response (ads/dispatch/GroupItem is one) or an action
 * (app/handlers/CallbackAdapter answers the browser close).
 */
public interface a_2 {
    default void d(com.velvovik.adapters.exchange.rendering.models.internal.VastAdResponse response) {
    }

    default void b(String action) {
    }
}
