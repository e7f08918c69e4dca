// Stand-ins for Material's BottomSheetDialog members under the renamed names named by app/wrapper/MultiPurposeHolder (onApplyInsets) uses, which
// the served class keeps private: its behavior (h), sheet view (k) and edge-to-edge callback (p).
package app.wrapper

import android.view.View
import app.insets.SheetInsetsCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.WeakHashMap

private val edgeCallbacks = WeakHashMap<BottomSheetDialog, SheetInsetsCallback>()

/** The dialog's sheet behavior, which takes no null callback. */
class SheetBehavior(private val behavior: BottomSheetBehavior<*>) {
    fun addBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback?) {
        if (callback != null) behavior.addBottomSheetCallback(callback)
    }

    fun removeBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) = behavior.removeBottomSheetCallback(callback)
}

val BottomSheetDialog.h: SheetBehavior
    get() = SheetBehavior(behavior)

val BottomSheetDialog.k: View?
    get() = findViewById(com.google.android.material.R.id.design_bottom_sheet)

var BottomSheetDialog.p: SheetInsetsCallback?
    get() = edgeCallbacks[this]
    set(value) {
        edgeCallbacks[this] = value
    }
