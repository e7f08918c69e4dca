/*
 * Converts dp to pixels using the context's display density, or the system density when the
 * context is null.
 */
package units

import android.content.Context
import android.content.res.Resources

/** Density-independent pixels to screen pixels. */
object DpConverter {
    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel for positive values. For example, 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
        return (dp * density + 0.5f).toInt()
    }
}
