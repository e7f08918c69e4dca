// Stand-in for Material's colour helpers (renamed MaterialColors internals) named by
// ui/checkbox/ThemedCheckBox: a theme colour attribute's value and an overlay colour at an alpha.
package ui

import android.view.View
import com.google.android.material.color.MaterialColors

object ThemeColors {
    @JvmStatic
    fun resolveColorAttr(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)

    @JvmStatic
    fun compositeColors(alpha: Float, background: Int, overlay: Int): Int = MaterialColors.layer(background, overlay, alpha)
}
