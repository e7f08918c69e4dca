package app.group.ui

import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import adcallback.NativeAdListenerBase
import adserror.AdError2
import app.tasks.DeferredInitTask

/**
 * adSlot 0 drives AdManagerHolder, and any other value drives NativeAdHolder. The two slots keep
 * separate retry counters and current ads.
 */
class NativeAdListener2(
    val activity: FragmentActivity,
    val container: ViewGroup,
    val adSlot: Int,
) : NativeAdListenerBase() {

    override fun onAdLoaded(
        nativeAd: com.velvovik.internal.content.nativead.e_2,
        ad: com.velvovik.internal.content.c_2
    ) {
        // A stopped slot destroys the incoming ad through b(). Otherwise the counter resets, the
        // previous ad is released, and the new ad is shown on the UI thread.
        if (adSlot == 0) {
            if (AdManagerHolder.isStopped) {
                nativeAd.b()
            } else {
                AdManagerHolder.loadCount = 0
                AdManagerHolder.nativeAd?.b()
                AdManagerHolder.nativeAd = nativeAd
                // Show the ad
                activity.runOnUiThread(NativeAdShowTask(activity, container, nativeAd, 0))
            }
        } else {
            if (NativeAdHolder.isStopped) {
                nativeAd.b()
            } else {
                NativeAdHolder.loadCount = 0
                NativeAdHolder.nativeAd?.b()
                NativeAdHolder.nativeAd = nativeAd
                // Show the ad
                activity.runOnUiThread(NativeAdShowTask(activity, container, nativeAd, 1))
            }
        }
    }

    override fun onAdImpression(
        nativeAd: com.velvovik.sdk.nativead.c_2,
        ad: com.velvovik.internal.content.c_2
    ) {}

    override fun onAdShowFailed(
        nativeAd: com.velvovik.sdk.nativead.c_2,
        error: AdError2
    ) {
        // A show failure releases the ad, clears the slot and schedules a fresh load 3 seconds
        // later.
        if (adSlot == 0) {
            nativeAd.b()
            AdManagerHolder.nativeAd = null
            AdManagerHolder.loadCount = 0
            AdManagerHolder.mainHandler.postDelayed(DeferredInitTask(18), 3000)
        } else {
            nativeAd.b()
            NativeAdHolder.nativeAd = null
            NativeAdHolder.loadCount = 0
            NativeAdHolder.mainHandler.postDelayed(DeferredInitTask(20), 3000)
        }
    }

    override fun onAdLoadFailed(error: AdError2) {
        if (adSlot == 0) {
            // Up to five retries run, each 3 seconds apart. After the fifth failure the counter
            // resets and no retry is scheduled, so a later load starts counting from zero.
            if (AdManagerHolder.loadCount < 5) {
                // Retry load after delay
                AdManagerHolder.loadCount++
                AdManagerHolder.mainHandler.postDelayed(DeferredInitTask(17), 3000)
            } else {
                AdManagerHolder.loadCount = 0
            }
        } else {
            if (NativeAdHolder.loadCount < 5) {
                NativeAdHolder.loadCount++
                NativeAdHolder.mainHandler.postDelayed(DeferredInitTask(19), 3000)
            } else {
                NativeAdHolder.loadCount = 0
            }
        }
    }
}
