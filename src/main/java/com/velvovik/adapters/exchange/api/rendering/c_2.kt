package com.velvovik.adapters.exchange.api.rendering

/** An exchange ad's rendering controller: k is its display state; c() hands the state to its listener. */
class c_2 {
    @JvmField
    var k = 0

    @JvmField
    var listener: ((Int) -> Unit)? = null

    fun c() {
        listener?.invoke(k)
    }
}
