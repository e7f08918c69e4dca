/*
 * Turns a won bid's markup into an ad. Init and signal collection finish at once. Every load first
 * takes the markup through markupOf, which fails the request and yields null when there is none.
 * Banners and full-screen formats wrap the markup with a flag that tells VAST from other markup.
 * Native markup is parsed as JSON into NativeAdData.
 */
package com.velvovik.adapters

import com.velvovik.adapters.exchange.bridge.ExchangeBidAd
import com.velvovik.adapters.exchange.bridge.ExchangeInterstitialAd
import com.velvovik.adapters.exchange.bridge.NativeVideoExpander
import com.velvovik.adapters.exchange.nativead.NativeAdData
import com.velvovik.adapters.exchange.rendering.bidding.BidResponse
import com.velvovik.adapters.exchange.rendering.bidding.BiddingResponse
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import errors.AdError
import org.json.JSONObject

/**
 * The SDK's own exchange ("DSPExchange", network 30): it renders the ads its OpenRTB bid sources
 * win. A won bid's markup is HTML, shown in a web view, a VAST document, played as a video, or
 * for a native ad the OpenRTB native JSON. It loads nothing without a won bid.
 */
class DSPExchangeAdapter : MediationAdapter() {
    override fun getAdapterVersion() = "4.6.3"

    override fun getSDKVersion() = "4.6.3"

    /** The renderer is part of the SDK: there is nothing to start. */
    override fun initAds(request: InitRequest) {
        (request as AdConfig).onInitSucceeded()
    }

    /** The exchange's bid requests carry no network signal. */
    override fun collectSignals(request: MediationRequest) {
        (request as AdLoadRequest).onSignalsCollected("")
    }

    /**
     * A null return means the request has already been failed by markupOf.
     */
    override fun loadAd(request: MediationBannerAdRequest): BidEventListener? {
        val markup = markupOf(request) ?: return null
        return ExchangeBidAd(request, BiddingResponse(markup, 0, 0, isVast(markup)))
    }

    /**
     * Interstitial, rewarded and app-open requests all go through loadScreen.
     */
    override fun loadAd(request: MediationInterstitialAdRequest) = loadScreen(request)

    override fun loadAd(request: MediationRewardedAdRequest) = loadScreen(request)

    override fun loadAd(request: MediationAppOpenAdRequest) = loadScreen(request)

    override fun loadAd(request: MediationNativeAdRequest): BidEventListener? {
        val markup = markupOf(request) ?: return null
        // JSONObject throws JSONException when the markup is not valid JSON.
        return NativeVideoExpander(request, NativeAdData(JSONObject(markup)))
    }

    private fun loadScreen(request: MediationRequest): BidEventListener? {
        val markup = markupOf(request) ?: return null
        return ExchangeInterstitialAd(request as AdLoadRequest, BidResponse(markup, isVast(markup)))
    }

    /**
     * Null, empty or whitespace-only markup fails the request with code 10, and the caller gets
     * null. Example: "  " fails.
     */
    private fun markupOf(request: MediationRequest): String? {
        val markup = request.markup
        if (markup.isNullOrBlank()) {
            request.onError(AdError(10, "The exchange loads won bids only"))
            return null
        }
        return markup
    }

    /**
     * This is a case-sensitive substring test. "<?xml version=\"1.0\"?><VAST version=\"4.0\">"
     * counts as VAST; "<vast>" and plain HTML do not.
     */
    private fun isVast(markup: String) = markup.contains("<VAST")
}
