/*
 * Passes one Pangle interstitial load result to its pending mediation request, as a
 * FullscreenAdWrapper, or as a no-fill or SDK error when loading fails.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.velvovik.adapters.inmobi.FullscreenAdWrapper
import com.velvovik.mediation.core.MediationInterstitialAdRequest as MediationInterstitialRequest
import errors.AdError

internal class PangleInterstitialLoadListener : PAGInterstitialAdLoadListener {

    var listener: MediationInterstitialRequest? = null

    override fun onAdLoaded(pagInterstitialAd: PAGInterstitialAd?) {
        // The request is detached before dispatch, so only the first callback for a load reaches
        // it.
        val request = listener ?: return
        this.listener = null
        if (pagInterstitialAd == null) {
            request.onError(AdError.NO_FILL)
            return
        }

        applyLoadedAd(request, pagInterstitialAd)
        request.onAdLoaded(FullscreenAdWrapper(pagInterstitialAd))
    }

    override fun onError(code: Int, message: String) {
        // Reports through the current listener, which may already be null, and then clears it.
        reportLoadError(this.listener, code, message)
        this.listener = null
    }
}
