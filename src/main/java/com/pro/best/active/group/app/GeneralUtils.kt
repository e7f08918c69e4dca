/*
 * Routes a native-ad request to one of two holders by the container's view id.
 */
package com.pro.best.active.group.app

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.group.ui.AdManagerHolder
import app.group.ui.NativeAdHolder

/** Native ads for the screens' two slots: native_ad_container is slot 0, any other container slot 1. */
object GeneralUtils {
    fun loadNativeAd(context: Context, container: FrameLayout) {
        // A context that is not a FragmentActivity loads nothing and reports nothing.
        val activity = context as? FragmentActivity ?: return
        if (container.id == R.id.native_ad_container) {
            AdManagerHolder.loadNativeAd(activity, container)
        } else {
            NativeAdHolder.loadNativeAd(activity, container)
        }
    }
}
