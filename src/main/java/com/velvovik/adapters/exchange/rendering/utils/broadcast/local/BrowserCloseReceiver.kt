/*
 * A BroadcastReceiver that filters intents by an integer extra and forwards the action of each
 * matching intent to its Listener. applicationContext is a field its user sets; nothing in this
 * file reads it.
 */
package com.velvovik.adapters.exchange.rendering.utils.broadcast.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hears the browser-close broadcast of one ad unit (its broadcast id) and hands the action on;
 * applicationContext is the context it was registered with.
 */
class BrowserCloseReceiver(private val broadcastId: Int, private val listener: Listener) : BroadcastReceiver() {

    fun interface Listener {
        fun onAction(action: String?)
    }

    var applicationContext: Context? = null

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the extra reads as -1, so it matches only a receiver built with id -1.
        // A receiver with id 3 answers only intents whose broadcast_id is 3.
        if (intent.getIntExtra(EXTRA_BROADCAST_ID, -1) == broadcastId) listener.onAction(intent.action)
    }

    companion object {
        const val EXTRA_BROADCAST_ID = "broadcast_id"
    }
}
