/*
 * Forwards a rewarded mediation ad's events to a MaxRewardedAdapterListener and holds back the
 * reward until the ad is dismissed. onAdReward only sets a flag. onAdDismissed then grants
 * AdapterRegistry.defaultReward if the flag is set, and reports the ad hidden afterwards.
 */
package com.velvovik.adapters.applovin.core

import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat

internal class RewardedAdapterBridge(
    format: AdFormat, price: Double
) : BaseAdapterBridge(format, price) {

    var rewardedListener: MaxRewardedAdapterListener? = null

    /**
     * Set only by onAdReward and reset on each load, so a reward is granted only if the reward event
     * came after the latest load.
     */
    var rewardEarned = false

    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        super.onAdLoaded(request, ad)
        // Reset after the base stores the new ad, so a reward flag from an earlier ad does not
        // carry over.
        rewardEarned = false
        rewardedListener?.onRewardedAdLoaded(getCreativeBundle(ad))
    }

    override fun onAdShown(ad: MediationAd) {
        rewardedListener?.onRewardedAdDisplayed(getCreativeBundle(ad))
    }

    override fun onAdClicked(ad: MediationAd) {
        rewardedListener?.onRewardedAdClicked()
    }

    override fun onAdReward(ad: MediationAd) {
        rewardEarned = true
    }

    override fun onAdDismissed(ad: MediationAd) {
        // With no listener, neither the reward nor the hidden event is reported.
        rewardedListener?.let {
            if (rewardEarned) {
                it.onUserRewarded(AdapterRegistry.defaultReward)
            }
            it.onRewardedAdHidden()
        }
    }

    override fun onAdLoadFailed(error: MaxAdapterError) {
        rewardedListener?.onRewardedAdLoadFailed(error)
    }

    override fun onAdDisplayFailed(error: MaxAdapterError) {
        rewardedListener?.onRewardedAdDisplayFailed(error, null)
    }

    override fun destroy2() {
        super.destroy2()
        // After destroy, every later event is dropped, because each one goes through this
        // listener.
        rewardedListener = null
    }
}
