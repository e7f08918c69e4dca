/*
 * A single-method callback that receives an internal f_2 visibility value.
 */
package com.velvovik.adapters.exchange.rendering.models;

/** Told how much of an exchange ad's view is visible (ads/dispatch/GroupItem is one). */
public interface e_2 {
    void a(com.velvovik.adapters.exchange.rendering.models.internal.f_2 visibility);
}
