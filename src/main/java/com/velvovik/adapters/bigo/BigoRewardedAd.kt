/*
 * Adapts a loaded SDK rewarded video to a mediation screen ad. showScreen shows the ad only while
 * it is unexpired and registers this object for SDK callbacks first. Each callback is forwarded to
 * the inherited listener, with opening reported as shown, the reward as onAdReward and closing as
 * dismissed.
 */
package com.velvovik.adapters.bigo

import com.bumptech.glide.d_2
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationScreenAd
import errors.AdError as MediationAdError
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.RewardAdInteractionListener
import sg.bigo.ads.api.RewardVideoAd

internal class BigoRewardedAd(
    val view: RewardVideoAd
) : BaseMediationAd(), MediationScreenAd, RewardAdInteractionListener {

    override fun isExpired(): Boolean {
        return super.isExpired() || view.isExpired
    }

    override fun destroy() {
        super.destroy()
        view.destroy()
    }

    override fun showScreen(listener: MediationAdListener) {
        // Expired ads fail with NOT_READY instead of being shown.
        if (view.isExpired) {
            listener.onAdFailed(this, MediationAdError.NOT_READY)
        } else {
            // Set before show so callbacks raised during display, including the reward, reach this
            // object.
            view.setAdInteractionListener(this)
            view.show(listener.contextService.activity)
        }
    }

    override fun onAdOpened() {
        listener?.onAdShown(this)
    }

    override fun onAdImpression() {
        listener?.onAdImpression(this)
    }

    override fun onAdError(error: AdError) {
        listener?.onAdFailed(this, d_2.Z(error))
    }

    override fun onAdRewarded() {
        listener?.onAdReward(this)
    }

    override fun onAdClosed() {
        listener?.onAdDismissed(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }
}
