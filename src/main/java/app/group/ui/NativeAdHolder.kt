/*
 * Holds a second native ad slot with the same fields as AdManagerHolder's native slot, but it
 * passes 1 rather than 0 to NativeAdListener2. destroyAds marks the slot destroyed and releases
 * the ad and loader, and loadNativeAd clears that mark and starts a fresh loader.
 */
package app.group.ui

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import p5.LocationInfo

object NativeAdHolder {
    var adsDestroyed = false
    var loadCount = 0
    var adLoader: LocationInfo? = null
    var nativeAd: com.velvovik.internal.content.nativead.NativeAdHolder? = null
    val mainHandler = Handler(Looper.getMainLooper())

    fun destroyAds() {
        adsDestroyed = true
        nativeAd?.destroy()
        nativeAd = null
        // mainHandler is not touched, so it stays usable after destroyAds.
        adLoader = null
        loadCount = 0
    }

    fun loadNativeAd(activity: androidx.fragment.app.FragmentActivity, container: FrameLayout) {
        adsDestroyed = false
        loadCount = 0
        val loader = LocationInfo(activity, NativeAdListener2(activity, container, 1))
        loader.c.adRequest.enabledFlag = true
        loader.z()
        adLoader = loader
    }
}
