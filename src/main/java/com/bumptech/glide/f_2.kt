/*
 * Small platform wrappers for ad screens: a charset header parameter, hiding the system bars of a
 * window, and reading a motion duration or colour list from the theme.
 */
package com.bumptech.glide

import android.content.Context
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.motion.MotionUtils
import java.nio.charset.Charset

/** Header and window helpers of the SDK, under the name its callers use. (SDK helper, not part of Glide.) */
object f_2 {
    /** The content-type parameter naming the charset. */
    @JvmStatic
    fun t(charset: Charset): Map.Entry<String, String> = java.util.AbstractMap.SimpleEntry("charset", charset.name())

    /** Hides the system bars of a full-screen ad's window; a swipe shows them for a while. */
    @JvmStatic
    fun R(window: Window?) {
        window ?: return
        // The compat controller offers the same calls on old and new API levels; a null window
        // returns before reaching it.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // systemBars covers the status and navigation bars together.
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** A motion duration of the theme (Material's MotionUtils), else the default, in ms. */
    @JvmStatic
    fun E(context: Context, attr: Int, defaultDuration: Int): Int = MotionUtils.resolveThemeDuration(context, attr, defaultDuration)

    /** The colour list at index of the style attributes (CalendarHelper.fromStyleResource). */
    @JvmStatic
    fun o(context: Context, attributes: android.content.res.TypedArray, index: Int): android.content.res.ColorStateList? =
        attributes.getColorStateList(index)
}
