package app.group.ui

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import p5.LocationInfo

/**
 * Same as AdManagerHolder's native ad loading but passes 1 to the listener; its state is separate.
 */
object NativeAdHolder {
    var adsDestroyed = false
    var loadCount = 0
    var adLoader: LocationInfo? = null
    var nativeAd: com.velvovik.internal.content.nativead.e_2? = null
    val mainHandler = Handler(Looper.getMainLooper())

    fun destroyAds() {
        adsDestroyed = true
        nativeAd?.b()
        nativeAd = null
        adLoader = null
        loadCount = 0
    }

    fun loadNativeAd(activity: androidx.fragment.app.FragmentActivity, container: FrameLayout) {
        // Cleared here so a load after destroyAds is not treated as destroyed.
        adsDestroyed = false
        loadCount = 0
        val loader = LocationInfo(activity, NativeAdListener2(activity, container, 1))
        (loader.c as com.velvovik.internal.content.nativead.b_2).c.p = true
        loader.z()
        adLoader = loader
    }
}
