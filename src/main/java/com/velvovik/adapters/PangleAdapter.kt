/*
 * Connects the mediation core to Pangle's SDK. initAds starts the SDK once an app id is present
 * and reports the outcome to the config. Each loadAd builds the matching Pangle request and starts
 * the load with a new per-format listener, then returns nothing, so results reach the core only
 * through that listener. fetchAdBid follows another path. It loads with a bare request and passes
 * one PangleBiddingAd as the listener, and that same object is returned as the bid. Both the
 * banner load and the banner bid get their size from bannerRequest, so the two paths always agree
 * on size.
 */
package com.velvovik.adapters

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.velvovik.adapters.pangle.PangleAppOpenLoadListener
import com.velvovik.adapters.pangle.PangleBannerLoadListener
import com.velvovik.adapters.pangle.PangleBiddingAd
import com.velvovik.adapters.pangle.PangleInterstitialLoadListener
import com.velvovik.adapters.pangle.PangleNativeLoadListener
import com.velvovik.adapters.pangle.PangleRewardedLoadListener
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationBiddingRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.mediation.core.RtbMediationAdapter
import com.velvovik.sdk.AdFormat
import errors.AdError

/**
 * Pangle, created by the registry for network 24: inits the SDK with the app id and loads its
 * banner, full-screen and native ads, from a bid's markup when there is one; the load listeners
 * report to the request. A bid on the device loads the ad and bids its price (PangleBiddingAd).
 */
class PangleAdapter : RtbMediationAdapter() {
    override fun getAdapterVersion(): String = "1.0.0"

    override fun getSDKVersion(): String = PAGSdk.SDK_VERSION

    override fun initAds(request: InitRequest) {
        // The cast expects the core to pass an AdConfig as the init request; any other type throws
        // ClassCastException here.
        val config = request as AdConfig
        // With no app id, init ends here without calling PAGSdk.init or either config callback.
        val appId = config.requireAppId() ?: return
        PAGSdk.init(contextService.getContext(), PAGConfig.Builder().appId(appId).build(), object : PAGSdk.PAGInitCallback {
            override fun success() = config.onInitSucceeded()

            // Only Pangle's invalid-app-id code becomes error code 10, the same code the AppLovin
            // adapter gives an invalid zone id. Every other failure becomes 0 and keeps Pangle's
            // message.
            override fun fail(code: Int, message: String) =
                config.onError(AdError(if (code == PAGSdk.ERROR_INVALID_APP_ID) 10 else 0, message))
        })
    }

    override fun loadAd(request: MediationBannerAdRequest): BidEventListener? {
        // The cast is needed to read sizeIndex; a banner request of another type throws before any
        // load starts.
        val pagRequest = bannerRequest(request as BannerAdRequest2)
        // The ad string is set only when markup is non-null, so a request without a bid loads by
        // unit id alone.
        request.markup?.let(pagRequest::setAdString)
        // The listener gets the request as its target before loadAd runs, so no callback can
        // arrive before it is wired.
        PAGBannerAd.loadAd(request.unitId, pagRequest, PangleBannerLoadListener().also { it.listener = request })
        // Null is returned because the listener, not a returned object, carries the result to the
        // request.
        return null
    }

    override fun loadAd(request: MediationNativeAdRequest): BidEventListener? {
        // Native, interstitial, rewarded and app-open loads repeat the banner steps, with a
        // format-specific request that takes no size.
        val pagRequest = PAGNativeRequest()
        request.markup?.let(pagRequest::setAdString)
        PAGNativeAd.loadAd(request.unitId, pagRequest, PangleNativeLoadListener().also { it.listener = request })
        return null
    }

    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener? {
        val pagRequest = PAGInterstitialRequest()
        request.markup?.let(pagRequest::setAdString)
        PAGInterstitialAd.loadAd(request.unitId, pagRequest, PangleInterstitialLoadListener().also { it.listener = request })
        return null
    }

    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener? {
        val pagRequest = PAGRewardedRequest()
        request.markup?.let(pagRequest::setAdString)
        PAGRewardedAd.loadAd(request.unitId, pagRequest, PangleRewardedLoadListener().also { it.listener = request })
        return null
    }

    override fun loadAd(request: MediationAppOpenAdRequest): BidEventListener? {
        val pagRequest = PAGAppOpenRequest()
        request.markup?.let(pagRequest::setAdString)
        PAGAppOpenAd.loadAd(request.unitId, pagRequest, PangleAppOpenLoadListener().also { it.listener = request })
        return null
    }

    /** Loads the format's ad; the bidding ad bids the price Pangle reports and delivers the ad once it wins. */
    override fun fetchAdBid(request: MediationBiddingRequest): BidEventListener? {
        // One object serves as Pangle's load listener for whichever format loads below and as the
        // BidEventListener returned, so the bid and its ad stay tied together.
        val bid = object : PangleBiddingAd(request) {}
        // Bidding loads pass bare requests with no ad string. Any format not listed, banner
        // included, falls to the last branch, which casts to BannerAdRequest2 and throws for any
        // other request type.
        when (request.format) {
            AdFormat.INTERSTITIAL -> PAGInterstitialAd.loadAd(request.unitId, PAGInterstitialRequest(), bid)
            AdFormat.REWARDED -> PAGRewardedAd.loadAd(request.unitId, PAGRewardedRequest(), bid)
            AdFormat.APP_OPEN -> PAGAppOpenAd.loadAd(request.unitId, PAGAppOpenRequest(), bid)
            AdFormat.NATIVE -> PAGNativeAd.loadAd(request.unitId, PAGNativeRequest(), bid)
            else -> PAGBannerAd.loadAd(request.unitId, bannerRequest(request as BannerAdRequest2), bid)
        }
        // The bid is returned while the load is still running; its outcome arrives later on this
        // same object.
        return bid
    }

    /**
     * sizeIndex 1 gives 728x90 and 2 gives 300x250. Any other value, such as 0 or an unknown
     * index, gives 320x50.
     */
    private fun bannerRequest(request: BannerAdRequest2) = PAGBannerRequest(when (request.sizeIndex) {
        1 -> PAGBannerSize.BANNER_W_728_H_90
        2 -> PAGBannerSize.BANNER_W_300_H_250
        else -> PAGBannerSize.BANNER_W_320_H_50
    })
}
