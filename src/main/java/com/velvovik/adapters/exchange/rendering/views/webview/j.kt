/*
 * A WebView subclass that adds one nullable slot for an MRAID interface. The getter returns that
 * field, so it is null until set. The nested class only wraps an mraid.e_2 event sender.
 */
package com.velvovik.adapters.exchange.rendering.views.webview

import android.content.Context
import android.webkit.WebView

/** The web view an exchange ad renders in; scripts are evaluated through AdEvent kind 3. */
open class j(context: Context) : WebView(context) {
    /** The MRAID interface of the ad in this view, once its script is ready. */
    @JvmField
    var mraid: MraidInterface? = null

    fun getMRAIDInterface(): MraidInterface? = mraid

    /** The MRAID interface: its event sender (d). */
    class MraidInterface(@JvmField val d: com.velvovik.adapters.exchange.rendering.views.webview.mraid.e_2)
}
