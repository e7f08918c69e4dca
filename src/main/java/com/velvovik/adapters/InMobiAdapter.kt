/*
 * Bridges the mediation core to InMobi. Init passes the account id and, when the user has given an
 * answer, a consent JSON. Every load first validates the unit id as a positive numeric placement
 * through placementOf and returns null when it fails. Full-screen formats share
 * InMobiInterstitialAd. A native ad loads from the bid markup's bytes when markup is present.
 * fetchAdBid sends banners to the banner path and every other format to loadScreen.
 */
package com.velvovik.adapters

import com.inmobi.ads.InMobiNative
import com.inmobi.sdk.InMobiSdk
import com.velvovik.adapters.inmobi.InMobiBannerAd
import com.velvovik.adapters.inmobi.InMobiBridge
import com.velvovik.adapters.inmobi.InMobiInterstitialAd
import com.velvovik.adapters.inmobi.InMobiNativeListener
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationBiddingRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.mediation.core.RtbMediationAdapter
import errors.AdError
import org.json.JSONObject

/**
 * InMobi: the unit id is the numeric placement id; a bid preloads the ad and its price, and the
 * won bid loads it.
 */
class InMobiAdapter : RtbMediationAdapter() {
    override fun getAdapterVersion() = "10.8.3.0"

    override fun getSDKVersion() = "10.8.3"

    override fun initAds(request: InitRequest) {
        val config = request as AdConfig
        // The app id of the configuration serves as InMobi's account id.
        val accountId = config.requireAppId() ?: return
        // Consent goes to InMobi only when the user gave an answer.
        val consent = AdServices.consentInfo.getConsent(10)?.let { JSONObject().put("gdpr_consent_available", it) }
        // When there is no answer, consent is null and InMobi starts without consent data.
        InMobiSdk.init(AdServices.contextService.getContext(), accountId, consent) { error ->
            if (error == null) config.onInitSucceeded() else config.onError(AdError(0, error.message))
        }
    }

    /**
     * A null result means placementOf has already failed the request.
     */
    override fun loadAd(request: MediationBannerAdRequest): BidEventListener? = placementOf(request)?.let {
        InMobiBannerAd(request as BannerAdRequest2, it)
    }

    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener? = loadScreen(request)

    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener? = loadScreen(request)

    override fun loadAd(request: MediationAppOpenAdRequest): BidEventListener? = loadScreen(request)

    override fun loadAd(request: MediationNativeAdRequest): BidEventListener? {
        val placement = placementOf(request) ?: return null
        val listener = InMobiNativeListener()
        // The request is set before the native object is created, so every callback finds it.
        listener.request = request
        val native = InMobiNative(AdServices.contextService.getContext(), placement, listener)
        native.setExtras(InMobiBridge.buildRequestParams(request))
        val markup = request.markup
        // Markup is passed as UTF-8 bytes, which is Kotlin's default for toByteArray. Without
        // markup, the ad loads by placement alone.
        if (markup != null) native.load(markup.toByteArray()) else native.load()
        return listener
    }

    override fun fetchAdBid(request: MediationBiddingRequest): BidEventListener? =
        if (request.format.isBanner) loadAd(request as MediationBannerAdRequest) else loadScreen(request)

    private fun loadScreen(request: MediationRequest): BidEventListener? = placementOf(request)?.let {
        InMobiInterstitialAd(request as AdLoadRequest, it)
    }

    /** The request's placement id, or null after failing it with code 10. */
    private fun placementOf(request: MediationRequest): Long? {
        // Examples: "123" gives 123. "0", "-5", "abc" and "" all fail.
        val placement = request.unitId.toLongOrNull()
        if (placement == null || placement <= 0) request.onError(AdError(10, "Invalid placement id: ${request.unitId}"))
        // The same > 0 test is applied again, so the caller gets null in exactly the cases that
        // reported an error.
        return placement?.takeIf { it > 0 }
    }
}
