/*
 * A single-method hook with no arguments and no result, so it works only through side effects.
 */
package com.velvovik.adapters.exchange.rendering.models;

/** A step of the exchange renderer that runs before each draw of its view (PreDrawDispatcher kind 1). */
public interface f_2 {
    void a();
}
