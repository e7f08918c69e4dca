/*
 * Prepares a dialog or activity window for a full-screen template; a null window is ignored.
 */
package views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/** Window helpers of the SDK's full-screen templates. */
object JsonSizeUtils {
    /** The window fills the screen over a transparent background. */
    @JvmStatic
    fun configureWindow(window: Window?) {
        window ?: return
        // A transparent background replaces the theme's window frame, so only the template's own
        // views paint. setLayout then stretches the window across the screen.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
