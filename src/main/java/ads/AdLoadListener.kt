/*
 * Retries failed interstitial loads with a growing delay. The attempt count lives in
 * AdManagerHolder.retryCount, which both callbacks share. Each retry is DeferredInitTask(16)
 * posted on AdManagerHolder.mainHandler.
 */
package ads

import app.group.ui.AdManagerHolder
import app.tasks.DeferredInitTask
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType

/**
 * The app's interstitial retry: a failed load is tried again after 2, 4, 6, 8 and 10 s; the sixth
 * failure resets the count and schedules nothing. A loaded interstitial resets the count.
 */
class AdLoadListener : AdLoadCallback {
    override fun onAdLoaded(type: AdType) {
        if (type == AdType.Interstitial) AdManagerHolder.retryCount = 0
    }

    override fun onAdFailedToLoad(type: AdType, error: String?) {
        // Failures of other ad types neither change the count nor schedule a retry.
        if (type != AdType.Interstitial) return
        val attempts = AdManagerHolder.retryCount
        if (attempts >= 5) {
            AdManagerHolder.retryCount = 0
        } else {
            AdManagerHolder.retryCount = attempts + 1
            AdManagerHolder.mainHandler.postDelayed(DeferredInitTask(16), (attempts + 1) * 2000L)
        }
    }
}
