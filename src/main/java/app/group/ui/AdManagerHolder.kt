package app.group.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import d7.AdManager
import p5.LocationInfo

/**
 * Process-wide ad state shared by every caller; adManager must be assigned before stopAds,
 * isAdReady or showAdOrRun, or they throw.
 */
object AdManagerHolder {
    var adsDestroyed = false
    var loadCount = 0
    var adLoader: LocationInfo? = null
    var nativeAd: com.velvovik.internal.content.nativead.e_2? = null
    var retryCount = 0
    val mainHandler = Handler(Looper.getMainLooper())
    lateinit var adManager: AdManager

    fun stopAds() {
        adManager.stop()
    }

    /**
     * Clears the loaded ad and resets loadCount so a later loadNativeAd starts fresh.
     */
    fun destroyAds() {
        adsDestroyed = true
        nativeAd?.b()
        nativeAd = null
        adLoader = null
        loadCount = 0
    }

    fun isAdReady(): Boolean {
        return adManager.isReady()
    }

    fun loadNativeAd(activity: androidx.fragment.app.FragmentActivity, container: FrameLayout) {
        // Reset so a load after destroyAds is not treated as destroyed.
        adsDestroyed = false
        loadCount = 0
        val loader = LocationInfo(activity, NativeAdListener2(activity, container, 0))
        (loader.c as com.velvovik.internal.content.nativead.b_2).c.p = true
        loader.z()
        adLoader = loader
    }

    /**
     * Guarantees onComplete runs: immediately when no ad is ready, otherwise via the shown ad.
     */
    fun showAdOrRun(activity: Activity, onComplete: () -> Unit) {
        if (!isAdReady()) {
            onComplete()
            return
        }
        adManager.show(activity, AdContent(onComplete))
    }
}
