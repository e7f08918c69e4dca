/*
 * A plain holder read by RenderView. size stays null until set, and mode defaults to 0.
 */
package com.velvovik.adapters.exchange.configuration

import android.util.Size

/** How a RenderView shows its creative: its size in dp, and its mode (1 an inline banner). */
class RenderConfig {
    var size: Size? = null
    var mode = 0
}
