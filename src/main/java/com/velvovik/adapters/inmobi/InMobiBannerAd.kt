/*
 * Creates and loads an InMobi banner for a banner request as soon as it is constructed. It wires a
 * BannerEventListener that holds this ad and the request. The banner is placed inside a
 * FrameLayout sized by the request's adaptive layout parameters. Bidding requests without markup
 * only preload, and loadContent later swaps in the winning request and loads the preloaded ad on
 * the executor.
 */
package com.velvovik.adapters.inmobi

import android.widget.FrameLayout

import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationBiddingRequest
import com.velvovik.sdk.base.AdExecutor
import com.inmobi.ads.InMobiBanner

import kotlin.text.Charsets

internal class InMobiBannerAd(
    request: BannerAdRequest2,
    placementId: Long
) : BaseMediationAd(), BiddingAd, BidEventListener {

    val eventListener: BannerEventListener
    val banner: InMobiBanner

    override fun getBidResponse(): String = "Not used"

    init {
        eventListener = BannerEventListener()
        eventListener.adapter = this
        eventListener.request = request

        // Throws NullPointerException when the context service has no application.
        val context = AdServices.contextService.getApplication()!!
        banner = InMobiBanner(context, placementId)
        banner.setExtras(InMobiBridge.buildRequestParams(request))
        banner.setEnableAutoRefresh(false)
        banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
        banner.setListener(eventListener)

        // The frame is not stored; it exists to give the banner a parent with the adaptive size,
        // and the banner takes the same width and height.
        FrameLayout(context).let {
            val bannerLayout = request.createAdaptiveLayoutParams()
            it.layoutParams = bannerLayout
            it.addView(banner, FrameLayout.LayoutParams(
                bannerLayout.width,
                bannerLayout.height
            ))
        }

        // Server markup is loaded as UTF-8 bytes with revenue precision 1, a bidding request
        // without markup only preloads with precision 1, and any other request loads directly with
        // precision 2.
        val adMarkup = (request as AdLoadRequest).markup
        if (adMarkup != null) {
            setRevenuePrecision(1)
            banner.load(adMarkup.toByteArray(Charsets.UTF_8))
        } else if (request is MediationBiddingRequest) {
            setRevenuePrecision(1)
            banner.getPreloadManager().preload()
        } else {
            setRevenuePrecision(2)
            banner.load()
        }
    }

    override fun sendLossNotice(status: Int, maxRequested: Int, clearingPrice: Double) {}

    override fun loadContent(request: AdLoadRequest, price: Double, precision: Int) {
        // Replaces the listener's request so the coming load callback binds the ad to this
        // request; throws ClassCastException if the banner request is not a BannerAdRequest2.
        eventListener.request = request.asBannerRequest() as BannerAdRequest2

        // (BannerTask 0) loads the preloaded ad.
        AdExecutor.post { banner.getPreloadManager().load() }
    }
}
