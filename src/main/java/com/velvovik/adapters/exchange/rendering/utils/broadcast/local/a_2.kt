package com.velvovik.adapters.exchange.rendering.utils.broadcast.local

/** Hears an action of the exchange renderer's local broadcasts (app/handlers/CallbackAdapter answers the browser close). */
interface a_2 {
    fun b(action: String?)
}
