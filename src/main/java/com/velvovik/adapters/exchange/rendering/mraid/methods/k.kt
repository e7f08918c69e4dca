package com.velvovik.adapters.exchange.rendering.mraid.methods

import android.widget.ImageView

/** The MRAID resize of an exchange ad: its close button, when it is an image. */
class k {
    @JvmField
    var f: ImageView? = null
}
