/*
 * Delivers one Pangle native load result to the waiting native request through onAdReady, as a
 * PangleNativeAdWrapper, or reports no fill or the SDK error.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.velvovik.mediation.core.MediationNativeAdRequest
import errors.AdError

internal class PangleNativeLoadListener : PAGNativeAdLoadListener {

    var listener: MediationNativeAdRequest? = null

    override fun onAdLoaded(pagInterstitialAd: PAGNativeAd?) {
        // Clearing listener first turns any later callback for this load into a no-op.
        val request = listener ?: return
        this.listener = null
        if (pagInterstitialAd == null) {
            request.onError(AdError.NO_FILL)
            return
        }

        applyLoadedAd(request, pagInterstitialAd)
        val ad = PangleNativeAdWrapper(pagInterstitialAd)
        request.onAdReady(ad)
    }

    override fun onError(code: Int, message: String) {
        reportLoadError(this.listener, code, message)
        this.listener = null
    }
}
