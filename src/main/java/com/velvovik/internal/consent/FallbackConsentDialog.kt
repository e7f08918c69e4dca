/*
 * A Material bottom-sheet dialog for consent, with a flag that callers set and read to know which
 * variant is on screen.
 */
package com.velvovik.internal.consent

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The consent bottom sheet built directly, when building it through reflection failed. */
class FallbackConsentDialog(context: Context) : BottomSheetDialog(context) {
    /** Set when this dialog stands in for the reflected one. */
    var fallbackMode = false

    /** Makes sure the sheet's behavior exists before it is configured. */
    fun initBehavior() {
        // Reading the property makes BottomSheetDialog create its BottomSheetBehavior if it does
        // not exist yet; the returned value is discarded.
        behavior
    }
}
