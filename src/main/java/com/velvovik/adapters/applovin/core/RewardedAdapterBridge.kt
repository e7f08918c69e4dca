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
     * Set only by onAdShown and reset on each load, so a reward is granted only if the shown event
     * came after the latest load.
     */
    var rewardEarned = false

    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        super.onAdLoaded(request, ad)
        rewardEarned = false
        rewardedListener?.onRewardedAdLoaded(getCreativeBundle(ad))
    }

    override fun onAdDisplayed(ad: MediationAd) {
        rewardedListener?.onRewardedAdDisplayed(getCreativeBundle(ad))
    }

    override fun onAdClicked(ad: MediationAd) {
        rewardedListener?.onRewardedAdClicked()
    }

    override fun onAdShown(ad: MediationAd) {
        rewardEarned = true
    }

    /**
     * The reward is sent before the hidden callback. With no listener neither is sent and the flag
     * is not cleared.
     */
    override fun onAdHidden(ad: MediationAd) {
        rewardedListener?.let {
            if (rewardEarned) {
                it.onUserRewarded(AppLovinHandler.defaultReward)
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

    /**
     * The rewarded listener is always dropped, after the ad is destroyed by the base class.
     */
    override fun destroy2() {
        super.destroy2()
        rewardedListener = null
    }
}
