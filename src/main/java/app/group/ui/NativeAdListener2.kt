/*
 * Routes native ad callbacks to one of two shared holders: slot 0 uses AdManagerHolder, and any
 * other slot uses NativeAdHolder. Each holder keeps the current ad, a retry counter, a destroyed
 * flag and a main-thread handler. A loaded ad replaces the held one unless the slot was stopped. A
 * render error destroys the ad and schedules a fresh start after 3 seconds. A load failure retries
 * after 3 seconds, up to a limit.
 */
package app.group.ui

import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import app.util.NativeAdListenerBase
import errors.AdError as AdError2
import app.tasks.DeferredInitTask

class NativeAdListener2(
    val activity: FragmentActivity,
    val container: ViewGroup,
    val adSlot: Int,
) : NativeAdListenerBase() {

    override fun onNativeContentLoaded(
        nativeAd: com.velvovik.internal.content.nativead.NativeAdHolder,
        ad: com.velvovik.internal.content.CasAdContent
    ) {
        // A stopped slot destroys the incoming ad. Otherwise the counter resets, the
        // previous ad is released, and the new ad is shown on the UI thread.
        if (adSlot == 0) {
            if (AdManagerHolder.adsDestroyed) {
                nativeAd.destroy()
            } else {
                AdManagerHolder.loadCount = 0
                AdManagerHolder.nativeAd?.destroy()
                // The new ad is stored before it is shown, so the next load can destroy it.
                AdManagerHolder.nativeAd = nativeAd
                // Show the ad
                activity.runOnUiThread(NativeAdShowTask(activity, container, nativeAd, 0))
            }
        } else {
            if (NativeAdHolder.adsDestroyed) {
                nativeAd.destroy()
            } else {
                NativeAdHolder.loadCount = 0
                NativeAdHolder.nativeAd?.destroy()
                NativeAdHolder.nativeAd = nativeAd
                // Show the ad
                activity.runOnUiThread(NativeAdShowTask(activity, container, nativeAd, 1))
            }
        }
    }

    /**
     * Nothing is done here. Showing the ad goes through NativeAdShowTask in onNativeContentLoaded.
     */
    override fun bindNativeView(
        nativeAd: com.velvovik.sdk.nativead.NativeAdBase,
        ad: com.velvovik.internal.content.CasAdContent
    ) {}

    override fun renderNativeAd(
        nativeAd: com.velvovik.sdk.nativead.NativeAdBase,
        error: AdError2
    ) {
        // A render error clears the held ad and resets the counter before scheduling. The next
        // attempt therefore starts with no ad held and a full retry count.
        if (adSlot == 0) {
            nativeAd.destroy()
            AdManagerHolder.nativeAd = null
            AdManagerHolder.loadCount = 0
            AdManagerHolder.mainHandler.postDelayed(DeferredInitTask(18), 3000)
        } else {
            nativeAd.destroy()
            NativeAdHolder.nativeAd = null
            NativeAdHolder.loadCount = 0
            NativeAdHolder.mainHandler.postDelayed(DeferredInitTask(20), 3000)
        }
    }

    override fun onLoadFailed(error: AdError2) {
        if (adSlot == 0) {
            // Counts 0 to 4 each schedule a retry, so five consecutive failures give five retries.
            // The sixth failure finds the count at 5 and resets it without scheduling, which ends
            // the chain.
            if (AdManagerHolder.loadCount < 5) {
                // Retry load after delay
                AdManagerHolder.loadCount++
                AdManagerHolder.mainHandler.postDelayed(DeferredInitTask(17), 3000)
            } else {
                AdManagerHolder.loadCount = 0
            }
        } else {
            // This branch follows the same rule for the other slot: at most five delayed retries,
            // then the count resets to 0 and no further retry is scheduled.
            if (NativeAdHolder.loadCount < 5) {
                NativeAdHolder.loadCount++
                NativeAdHolder.mainHandler.postDelayed(DeferredInitTask(19), 3000)
            } else {
                NativeAdHolder.loadCount = 0
            }
        }
    }
}
