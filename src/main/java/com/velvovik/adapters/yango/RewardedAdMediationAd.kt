/*
 * Wraps a loaded Yandex rewarded ad for full-screen mediation display. It forwards show, dismiss,
 * click, reward, show-failure and impression events to the base class listener. showScreen
 * registers this object as the ad's event listener only when the ad is shown, so no events are
 * forwarded before then.
 */
package com.velvovik.adapters.yango

import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationScreenAd
import errors.AdError as AdError2
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

internal class RewardedAdMediationAd(ad: RewardedAd) : BaseMediationAd(), MediationScreenAd,
    RewardedAdEventListener {

    val rewardedAd: RewardedAd = ad

    init {
        creativeId = ad.info.getCreativeId()
    }

    override fun showScreen(listener: MediationAdListener) {
        // Without an activity the method returns silently, so the ad is neither shown nor reported
        // as failed.
        val activity = listener.getActivity(this) ?: return
        val ad = rewardedAd
        ad.setAdEventListener(this)
        ad.show(activity)
    }

    override fun onAdShown() {
        listener?.onAdShown(this)
    }

    override fun onAdDismissed() {
        listener?.onAdDismissed(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onRewarded(reward: Reward) {
        // Only the fact of the reward is passed on, not its amount or type.
        listener?.onAdReward(this)
    }

    override fun onAdFailedToShow(adError: AdError) {
        // The error code is always 0, and only the description is kept.
        listener?.onAdFailed(this, AdError2(0, adError.description))
    }

    override fun onAdImpression(data: ImpressionData?) {
        reportImpression(data)
    }
}
