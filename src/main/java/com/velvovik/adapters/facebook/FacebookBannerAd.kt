/*
 * Wraps an Audience Network AdView as a mediation banner that starts loading its bid markup as
 * soon as it is constructed. The constructor sizes the view from the request, attaches any
 * watermark and registers this object as the SDK listener. The first load outcome goes to the
 * stored request, which is then cleared. Later clicks and impressions go to getListener() instead.
 */
package com.velvovik.adapters.facebook

import android.view.View
import com.velvovik.internal.content.banner.BannerAdRequest2 as BannerContentRequest
import com.velvovik.internal.content.nativead.AdLoadRequest as AdUnitRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationBannerAdRequest as BannerAdRequest2
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationBannerAd as MediationBannerAd2
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

internal class FacebookBannerAd(request: BannerAdRequest2, fbSize: AdSize) : BaseMediationAd(),
    AdListener, MediationBannerAd2, BidEventListener {

    private val adView: AdView
    /**
     * Holds the request only until the first load result arrives; once it is null, a repeated
     * onAdLoaded or onError does nothing.
     */
    private var loadCallback: BannerAdRequest2?

    init {
        loadCallback = request
        // The cast is needed so the BannerContentRequest members below can be used, and it throws
        // ClassCastException if the request is another type.
        request as BannerContentRequest

        val params = request.createAdaptiveLayoutParams()
        // The height of the requested size is converted to pixels for the application context, so
        // it tracks density.
        params.height = request.bannerSize.getHeightInPixels(AdServices.contextService.application!!)

        // The !! above throws if no application is set, before this view is built.
        adView = AdView(AdServices.contextService.application, request.unitId, fbSize)
        adView.layoutParams = params

        adView.applyWatermark(request)

        // This object is passed as the listener, so the result of this load comes back through
        // onAdLoaded or onError.
        adView.loadAd(adView.buildLoadAdConfig()
            .withAdListener(this)
            .withBid(request.markup)
            .build())
    }

    override fun createView(request: BannerAdRequest2, listener: MediationAdListener): View {
        // The same view built in init is returned on every call, and both arguments are ignored.
        return adView
    }

    override fun destroy() {
        super.destroy()
        adView.destroy()
    }

    override fun onAdClicked(ad: Ad) {
        getListener()?.onAdClicked(this)
    }

    /**
     * The nullable cast turns a cleared callback into a no-op instead of throwing.
     */
    override fun onAdLoaded(ad: Ad) {
        (loadCallback as BannerContentRequest?)?.bindToAd(this)
        loadCallback = null
    }

    override fun onError(ad: Ad, error: AdError) {
        (loadCallback as AdUnitRequest?)?.onError(error.convertError())
        loadCallback = null
    }

    override fun onLoggingImpression(ad: Ad) {
        getListener()?.onAdImpression(this)
    }
}
