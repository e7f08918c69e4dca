/*
 * Turns a Google banner load into a mediation result. When onAdLoaded fires, the stored AdView is
 * wrapped, linked to its response info and bound to the banner request.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdapterUtils
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationRequest
import com.google.android.gms.ads.AdView

internal class BannerLoadListener(request: MediationRequest) : GoogleAdListenerBase(request), BidEventListener {

    @JvmField
    var adView: AdView? = null

    override fun onAdLoaded() {
        val adView = adView ?: return
        val bannerRequest = request as? BannerAdRequest2 ?: return
        val content = AdViewWrapper(adView)
        val responseInfo = adView.responseInfo
        val loader = request
        adWrapper = if (responseInfo != null && loader != null)
            AdapterUtils.applyLoadedAd(content, this, responseInfo, loader)
        else null
        mediationAd = content
        // The request and adView are cleared after binding, so a second onAdLoaded call returns
        // early at one of the first two guards.
        request = null
        bannerRequest.bindToAd(content)
        this.adView = null
    }
}
