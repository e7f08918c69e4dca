/*
 * Wraps a loaded Google ad so the mediation layer can show and destroy it: kind 0 is rewarded, 1
 * is app open, and any other value is interstitial. The loaders set ad and adWrapper after
 * construction, and both methods cast ad to the type that matches kind. showScreen installs a
 * fresh mode 0 FullScreenCallback as the content callback and paid listener before showing.
 * destroy clears that callback and destroys the wrapper's content.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.wrapper.AdBridge
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationScreenAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

class GoogleFullScreenAd(val kind: Int) : BaseMediationAd(), MediationScreenAd {

    var ad: Any? = null
    var adWrapper: AdBridge? = null

    /**
     * super.destroy runs first in every branch; clearing the callback keeps later content events
     * from reaching this object.
     */
    override fun destroy() {
        when (kind) {
            0 -> {
                super.destroy()
                val ad = this.ad as RewardedAd
                ad.fullScreenContentCallback = null
                adWrapper?.content?.destroy()
                adWrapper = null
            }
            1 -> {
                super.destroy()
                val ad = this.ad as AppOpenAd
                ad.fullScreenContentCallback = null
                adWrapper?.content?.destroy()
                adWrapper = null
            }
            else -> {
                super.destroy()
                val ad = this.ad as InterstitialAd
                ad.fullScreenContentCallback = null
                adWrapper?.content?.destroy()
                adWrapper = null
            }
        }
    }

    override fun showScreen(listener: MediationAdListener) {
        when (kind) {
            0 -> {
                val ad = this.ad as RewardedAd
                // If the listener gives no activity, nothing is shown and no callback is
                // installed.
                listener.getActivity(this)?.let { activity ->
                    val callback = FullScreenCallback(this, adWrapper)
                    ad.fullScreenContentCallback = callback
                    ad.onPaidEventListener = callback
                    ad.setImmersiveMode(true)
                    // Only this branch passes the callback to show as the reward listener, so
                    // rewards reach onUserEarnedReward.
                    ad.show(activity, callback)
                }
            }
            1 -> {
                val ad = this.ad as AppOpenAd
                listener.getActivity(this)?.let { activity ->
                    val callback = FullScreenCallback(this, adWrapper)
                    ad.fullScreenContentCallback = callback
                    ad.onPaidEventListener = callback
                    ad.setImmersiveMode(true)
                    ad.show(activity)
                }
            }
            else -> {
                val ad = this.ad as InterstitialAd
                listener.getActivity(this)?.let { activity ->
                    val callback = FullScreenCallback(this, adWrapper)
                    ad.fullScreenContentCallback = callback
                    ad.onPaidEventListener = callback
                    ad.setImmersiveMode(true)
                    ad.show(activity)
                }
            }
        }
    }
}
