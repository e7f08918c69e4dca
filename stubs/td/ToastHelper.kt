// Stand-in for the FancyToast-style toast library the app calls (not served on Maven Central): a
// toast whose text sits on a solid colour per type, with an optional icon dot.
package td

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

object ToastHelper {
    const val DEFAULT = 0
    const val SUCCESS = 1
    const val WARNING = 2
    const val ERROR = 3
    const val INFO = 4

    /** A toast showing [message] for [duration] (Toast.LENGTH_*) in the colour of [type]; show() it. */
    @JvmStatic
    fun makeText(context: Context, message: CharSequence, duration: Int, type: Int, icon: Boolean): Toast {
        val colour = when (type) {
            SUCCESS -> 0xFF2E7D32.toInt()
            WARNING -> 0xFFEF6C00.toInt()
            ERROR -> 0xFFC62828.toInt()
            INFO -> 0xFF1565C0.toInt()
            else -> 0xFF424242.toInt()
        }
        val density = context.resources.displayMetrics.density
        val text = TextView(context).apply {
            text = message
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER_VERTICAL
            val pad = (12 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply { setColor(colour); cornerRadius = 8 * density }
            if (icon) {
                val dot = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.WHITE)
                    setSize((10 * density).toInt(), (10 * density).toInt())
                }
                setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null)
                compoundDrawablePadding = pad / 2
            }
        }
        @Suppress("DEPRECATION")
        return Toast(context).apply {
            this.duration = duration
            view = text
        }
    }
}
