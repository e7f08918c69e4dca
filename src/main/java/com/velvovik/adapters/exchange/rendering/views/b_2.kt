/*
 * b starts at 1, and a() stores whatever int it is given.
 */
package com.velvovik.adapters.exchange.rendering.views

/** A two-state control of the exchange renderer: b is its state (1 or 2), a(state) sets it. */
class b_2 {
    @JvmField
    var b = 1

    fun a(state: Int) {
        b = state
    }
}
