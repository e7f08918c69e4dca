/*
 * Waits for one Pangle banner load and binds the result, as a PangleBannerAdWrapper, to the
 * pending banner request, or reports no fill or the SDK error to it.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.velvovik.internal.content.banner.BannerAdRequest2
import errors.AdError

internal class PangleBannerLoadListener : PAGBannerAdLoadListener {

    var listener: BannerAdRequest2? = null

    override fun onAdLoaded(pagInterstitialAd: PAGBannerAd?) {
        // Detaching first makes every later callback for the same load a no-op.
        val request = listener ?: return
        this.listener = null
        if (pagInterstitialAd == null) {
            request.onError(AdError.NO_FILL)
            return
        }

        applyLoadedAd(request, pagInterstitialAd)
        val ad = PangleBannerAdWrapper(pagInterstitialAd)
        // The banner request receives the wrapper through bindToAd rather than through a loaded
        // callback.
        request.bindToAd(ad)
    }

    override fun onError(code: Int, message: String) {
        reportLoadError(this.listener, code, message)
        this.listener = null
    }
}
