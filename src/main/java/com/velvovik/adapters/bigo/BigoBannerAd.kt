/*
 * Wraps a loaded SDK banner for mediation: createView sizes and returns the banner's view, and SDK
 * interaction callbacks are forwarded to the inherited listener. Clicks and impressions reach this
 * object only after createView has registered it as the banner's interaction listener.
 */
package com.velvovik.adapters.bigo

import android.view.View
import com.bumptech.glide.d_2
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationBannerAdRequest
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd

internal class BigoBannerAd(
    val view: BannerAd
) : BaseMediationAd(), MediationBannerAd, AdInteractionListener {

    override fun createView(request: MediationBannerAdRequest, listener: MediationAdListener): View {
        val bannerAd = this.view
        // The !! throws NullPointerException when the SDK returns no view, and the cast below
        // throws ClassCastException for any request that is not a BannerAdRequest2.
        val view = bannerAd.adView()!!
        val params = (request as BannerAdRequest2).createAdaptiveLayoutParams()
        val ris = AdServices.contextService
        // The SDK gives the size in dp, so a 320x50 banner at density 2.0 gets 640x100 px params,
        // replacing the adaptive values.
        params.width = AdSize.dp2px(ris.getContext(), bannerAd.width)
        params.height = AdSize.dp2px(ris.getContext(), bannerAd.height)
        view.layoutParams = params
        bannerAd.setAdInteractionListener(this)
        return view
    }

    override fun isExpired(): Boolean {
        return super.isExpired() || view.isExpired
    }

    override fun destroy() {
        super.destroy()
        view.destroy()
    }

    override fun onAdError(error: AdError) {
        // The safe call drops errors that arrive while no listener is set.
        listener?.onAdFailed(this, d_2.Z(error))
    }

    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdImpression() {
        listener?.onAdImpression(this)
    }
}
