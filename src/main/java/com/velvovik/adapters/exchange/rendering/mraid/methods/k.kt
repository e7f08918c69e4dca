/*
 * A mutable holder of an MRAID resize's parts, all null until set and exposed as Java fields.
 * Listener is a fun interface, so a lambda can implement c, and c may receive null.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods

import android.widget.ImageView
import com.velvovik.adapters.exchange.rendering.views.webview.j

/**
 * The MRAID resize of an exchange ad: its close button, when it is an image; c the ad's web view, d the method's
 * argument and e the listener told when the web view is done with.
 */
class k {
    @JvmField
    var f: ImageView? = null

    @JvmField
    var c: j? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Listener? = null

    fun interface Listener {
        fun c(webView: j?)
    }
}
