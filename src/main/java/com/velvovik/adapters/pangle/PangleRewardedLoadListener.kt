/*
 * Forwards a single Pangle rewarded load result to the pending mediation request, wrapped in a
 * FullscreenAdWrapper, or forwards an error if loading fails.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.velvovik.adapters.inmobi.FullscreenAdWrapper
import com.velvovik.mediation.core.MediationRewardedAdRequest as MediationRewardedRequest
import errors.AdError

internal class PangleRewardedLoadListener : PAGRewardedAdLoadListener {

    var listener: MediationRewardedRequest? = null

    override fun onAdLoaded(pagInterstitialAd: PAGRewardedAd?) {
        // Because the request is detached before dispatch, a repeated callback returns here
        // without reaching it.
        val request = listener ?: return
        this.listener = null
        // A null ad from the SDK is reported as no fill rather than as an error from Pangle.
        if (pagInterstitialAd == null) {
            request.onError(AdError.NO_FILL)
            return
        }

        applyLoadedAd(request, pagInterstitialAd)
        request.onAdLoaded(FullscreenAdWrapper(pagInterstitialAd))
    }

    override fun onError(code: Int, message: String) {
        reportLoadError(this.listener, code, message)
        this.listener = null
    }
}
