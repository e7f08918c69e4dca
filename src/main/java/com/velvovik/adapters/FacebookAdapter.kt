/*
 * Bridges the mediation core to Meta Audience Network. initAds builds the SDK's init settings and
 * reports the listener's result. collectSignals passes the bidder token for the app context. Each
 * load hands the request to a format-specific ad class. Only the banner first derives a size from
 * the request.
 */
package com.velvovik.adapters

import com.facebook.ads.AdSize
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.BidderTokenProvider
import com.velvovik.adapters.facebook.FacebookBannerAd
import com.velvovik.adapters.facebook.FacebookInterstitialAd
import com.velvovik.adapters.facebook.FacebookNativeAd
import com.velvovik.adapters.facebook.FacebookRewardedAd
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import errors.AdError

/**
 * Meta Audience Network, created by the registry for network 9: each ad starts loading as it is
 * created; bids carry the SDK's bidder token.
 */
class FacebookAdapter : MediationAdapter() {
    override fun getAdapterVersion(): String = "1.0.0"

    override fun getSDKVersion(): String = AudienceNetworkAds.SDK_VERSION

    override fun initAds(request: InitRequest) {
        val config = request as AdConfig
        AudienceNetworkAds.buildInitSettings(contextService.getContext())
            .withInitListener { result ->
                if (result.isSuccess) config.onInitSucceeded() else config.onError(AdError(0, result.message))
            }
            .initialize()
    }

    override fun collectSignals(request: MediationRequest) {
        (request as AdLoadRequest).onSignalsCollected(BidderTokenProvider.getBidderToken(contextService.getContext()))
    }

    override fun loadAd(request: MediationBannerAdRequest): BidEventListener {
        // Size index 1 is the leaderboard and 2 the medium rectangle; any other is a banner.
        val size = when ((request as BannerAdRequest2).sizeIndex) {
            1 -> AdSize.BANNER_HEIGHT_90
            2 -> AdSize.RECTANGLE_HEIGHT_250
            else -> AdSize.BANNER_HEIGHT_50
        }
        return FacebookBannerAd(request, size)
    }

    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener = FacebookInterstitialAd(request)

    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener = FacebookRewardedAd(request)

    override fun loadAd(request: MediationNativeAdRequest): BidEventListener = FacebookNativeAd(request)
}
