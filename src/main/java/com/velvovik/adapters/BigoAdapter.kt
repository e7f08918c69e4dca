/*
 * Bridges the mediation core to Bigo Ads. Start-up needs an app id and reports success from the
 * SDK's callback. Signal collection hands over the bidder token. Each format maps to one Bigo
 * loader, which receives the request and reports through it. fetchAdBid routes a bidding request
 * to the same loaders by its format.
 */
package com.velvovik.adapters

import com.velvovik.adapters.bigo.BigoBannerLoader
import com.velvovik.adapters.bigo.BigoInterstitialLoader
import com.velvovik.adapters.bigo.BigoNativeLoader
import com.velvovik.adapters.bigo.BigoRewardedLoader
import com.velvovik.adapters.bigo.BigoSplashLoader
import com.velvovik.internal.content.AdConfig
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
import com.velvovik.sdk.AdFormat
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig as BigoConfig

/**
 * Bigo Ads: each loader loads in its constructor, by slot id or by bid markup; app-open ads are
 * splash ads. Server-side bids carry the SDK's bidder token, a bid fetched on the device the ad's
 * in-band price.
 */
class BigoAdapter : RtbMediationAdapter() {
    override fun getAdapterVersion() = "5.1.0.0"

    override fun getSDKVersion() = "5.1.0"

    override fun initAds(request: InitRequest) {
        // The init request is expected to be an AdConfig.
        val config = request as AdConfig
        // With no app id, the SDK is not started here and onInitSucceeded is not called.
        val appId = config.requireAppId() ?: return
        BigoAdSdk.initialize(AdServices.contextService.getContext(), BigoConfig.Builder().setAppId(appId).build()) {
            config.onInitSucceeded()
        }
    }

    override fun collectSignals(request: MediationRequest) {
        (request as AdLoadRequest).onSignalsCollected(BigoAdSdk.getBidderToken() ?: "")
    }

    override fun loadAd(request: MediationBannerAdRequest): BidEventListener = BigoBannerLoader(request)

    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener = BigoInterstitialLoader(request as AdLoadRequest)

    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener = BigoRewardedLoader(request as AdLoadRequest)

    override fun loadAd(request: MediationAppOpenAdRequest): BidEventListener = BigoSplashLoader(request as AdLoadRequest)

    override fun loadAd(request: MediationNativeAdRequest): BidEventListener = BigoNativeLoader(request)

    /**
     * Routes a bid by its format. For example, a REWARDED request goes to the rewarded loadAd and
     * becomes a BigoRewardedLoader. Every banner format falls to the last branch. The request must
     * also implement the matching per-format request type.
     */
    override fun fetchAdBid(request: MediationBiddingRequest): BidEventListener = when (request.format) {
        AdFormat.INTERSTITIAL -> loadAd(request as MediationInterstitialAdRequest)
        AdFormat.REWARDED -> loadAd(request as MediationRewardedAdRequest)
        AdFormat.APP_OPEN -> loadAd(request as MediationAppOpenAdRequest)
        // A native bid builds the loader directly from the request cast to AdLoadRequest.
        AdFormat.NATIVE -> BigoNativeLoader(request as AdLoadRequest)
        else -> loadAd(request as MediationBannerAdRequest)
    }
}
