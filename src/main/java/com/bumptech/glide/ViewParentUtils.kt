/*
 * Detaches a view from its ViewGroup parent; without such a parent, nothing happens.
 */
package com.bumptech.glide

import android.view.View
import android.view.ViewGroup

/** View helpers of the SDK. (SDK helper, not part of Glide.) */
object ViewParentUtils {
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
