/*
 * Forwards the Pangle app-open load outcome to one waiting mediation request, as a
 * FullscreenAdWrapper on success or an AdError otherwise.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.velvovik.adapters.inmobi.FullscreenAdWrapper
import com.velvovik.mediation.core.MediationAppOpenAdRequest as MediationAppOpenRequest
import errors.AdError

internal class PangleAppOpenLoadListener : PAGAppOpenAdLoadListener {

    var listener: MediationAppOpenRequest? = null

    override fun onAdLoaded(pagInterstitialAd: PAGAppOpenAd?) {
        // The request is detached before anything is dispatched, so a second load or error
        // callback finds listener null and does nothing.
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
        // The listener is passed on while it may still be null, and is cleared only afterwards.
        reportLoadError(this.listener, code, message)
        this.listener = null
    }
}
