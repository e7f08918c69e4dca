/*
 * Keeps process-wide ad state in one object: an interstitial AdManager that must be assigned
 * before stopAds, isAdReady or showAdOrRun is called, and a native ad loader that loadNativeAd
 * restarts and destroyAds releases. showAdOrRun runs its callback at once when no ad is ready, so
 * callers continue either way.
 */
package app.group.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import d7.AdManager
import p5.LocationInfo

object AdManagerHolder {
    var adsDestroyed = false
    var loadCount = 0
    var adLoader: LocationInfo? = null
    var nativeAd: com.velvovik.internal.content.nativead.NativeAdHolder? = null
    var retryCount = 0
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * lateinit, so calling any method that uses it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adManager: AdManager

    fun stopAds() {
        adManager.stop()
    }

    fun destroyAds() {
        adsDestroyed = true
        nativeAd?.destroy()
        nativeAd = null
        adLoader = null
        loadCount = 0
    }

    fun isAdReady(): Boolean {
        return adManager.isReady()
    }

    fun loadNativeAd(activity: androidx.fragment.app.FragmentActivity, container: FrameLayout) {
        // Clears the flag a previous destroyAds set and restarts the count, since this object
        // outlives each activity.
        adsDestroyed = false
        loadCount = 0
        val loader = LocationInfo(activity, NativeAdListener2(activity, container, 0))
        loader.c.adRequest.enabledFlag = true
        loader.z()
        adLoader = loader
    }

    fun showAdOrRun(activity: Activity, onComplete: () -> Unit) {
        if (!isAdReady()) {
            onComplete()
            return
        }
        // Here onComplete is handed to AdContent instead of being called, so it runs only when
        // AdContent invokes it.
        adManager.show(activity, AdContent(onComplete))
    }

    /** Shows the interstitial when one is ready; nothing follows it. */
    fun presentInter(activity: Activity) = showAdOrRun(activity) {}
}
