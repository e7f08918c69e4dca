// Stand-in for a renamed Material internal (named by app/wrapper/MultiPurposeHolder, onApplyInsets): the bottom sheet's edge-to-edge callback for
// the sheet view and the window insets; it keeps the window it was attached to and changes nothing as the
// sheet moves.
package app.insets

import android.view.View
import android.view.Window
import app.view.ViewInsets
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetInsetsCallback(@JvmField val sheet: View?, @JvmField val insets: ViewInsets?) : BottomSheetBehavior.BottomSheetCallback() {
    @JvmField
    var window: Window? = null

    fun attachWindow(window: Window?) {
        this.window = window
    }

    /**
     * Empty, unlike Material's edge-to-edge callback, which re-pads the sheet here.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
