/*
 * Bridges the mediation core to Mintegral. Start-up needs both an app id and an "appkey"
 * parameter. Every load builds its Mintegral object from the value of c_2.G(request) and the unit
 * id, links the ad object to the request, and then picks the bid path when markup is non-null or
 * the plain path otherwise. Banner and native loads run on the UI thread and return their ad
 * object before that work has run.
 */
package com.velvovik.adapters

import com.bumptech.glide.c_2
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import com.velvovik.adapters.mintegral.MBBidAd
import com.velvovik.adapters.mintegral.MintegralBannerAd
import com.velvovik.adapters.mintegral.MintegralFullscreenAd
import com.velvovik.adapters.mintegral.MintegralNativeLoader
import com.velvovik.adapters.mintegral.MintegralSplashAd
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
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.mediation.core.RtbMediationAdapter
import com.velvovik.sdk.base.AdExecutor
import errors.AdError

/**
 * Mintegral: units load by unit and placement id ("placement_id"), through the bid handlers when
 * the request carries a won bid's token; bids are fetched on the device.
 */
class MintegralAdapter : RtbMediationAdapter() {
    override fun getAdapterVersion() = "16.9.71.0"

    override fun getSDKVersion() = "16.9.71"

    override fun initAds(request: InitRequest) {
        val config = request as AdConfig
        val appId = config.requireAppId() ?: return
        val appKey = config.getStringParameter("appkey")
        // A missing or empty app key is a configuration error (code 10), and the SDK is not
        // initialized.
        if (appKey.isNullOrEmpty()) {
            config.onError(AdError(10, "App key not configured"))
            return
        }
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        // The configuration map is built from both the app id and the app key.
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), AdServices.contextService.getContext(), object : SDKInitStatusListener {
            override fun onInitSuccess() = config.onInitSucceeded()

            override fun onInitFail(errorMessage: String?) = config.onError(AdError(0, errorMessage))
        })
    }

    override fun fetchAdBid(request: MediationBiddingRequest): BidEventListener =
        MBBidAd(request, CommonBidRequestParams(c_2.G(request), request.unitId), request.unitId)

    override fun loadAd(request: MediationBannerAdRequest): BidEventListener {
        val ad = MintegralBannerAd()
        // The view is created on the UI thread. bannerView and loadCallback are set only when this
        // block runs, after the ad object has already been returned.
        AdExecutor.runOnUiThread {
            val size = (request as BannerAdRequest2).bannerSize
            val view = MBBannerView(AdServices.contextService.getContext())
            view.init(BannerSize(BannerSize.DEV_SET_TYPE, size.width, size.height), c_2.G(request), request.unitId)
            view.layoutParams = request.createAdaptiveLayoutParams()
            // The listener is attached before load, so no callback is lost.
            view.setBannerAdListener(ad)
            ad.bannerView = view
            ad.loadCallback = request
            val markup = request.markup
            // Only null selects the plain load. An empty markup string still goes to loadFromBid.
            if (markup != null) view.loadFromBid(markup) else view.load()
        }
        return ad
    }

    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener {
        // Interstitials are built with 0 and rewarded ads with 1, and the two share one ad class.
        val ad = MintegralFullscreenAd(0)
        ad.loadCallback = request as AdLoadRequest
        val context = AdServices.contextService.getContext()
        val markup = request.markup
        // Exactly one of bidHandler and nonBidHandler is set, depending on whether markup is
        // present.
        if (markup != null) {
            val handler = MBBidNewInterstitialHandler(context, c_2.G(request), request.unitId)
            ad.bidHandler = handler
            handler.setInterstitialVideoListener(ad)
            handler.loadFromBid(markup)
        } else {
            val handler = MBNewInterstitialHandler(context, c_2.G(request), request.unitId)
            ad.nonBidHandler = handler
            handler.setInterstitialVideoListener(ad)
            handler.load()
        }
        return ad
    }

    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener {
        val ad = MintegralFullscreenAd(1)
        ad.loadCallback = request as AdLoadRequest
        val context = AdServices.contextService.getContext()
        val markup = request.markup
        // Rewarded ads follow the interstitial's pattern with the reward video handlers.
        if (markup != null) {
            val handler = MBBidRewardVideoHandler(context, c_2.G(request), request.unitId)
            ad.bidHandler = handler
            handler.setRewardVideoListener(ad)
            handler.loadFromBid(markup)
        } else {
            val handler = MBRewardVideoHandler(context, c_2.G(request), request.unitId)
            ad.nonBidHandler = handler
            handler.setRewardVideoListener(ad)
            handler.load()
        }
        return ad
    }

    /** App-open ads are Mintegral splash ads. */
    override fun loadAd(request: MediationAppOpenAdRequest): BidEventListener {
        val ad = MintegralSplashAd()
        // The splash handler is built without a context.
        val handler = MBSplashHandler(c_2.G(request), request.unitId)
        ad.splashHandler = handler
        ad.loadCallback = request
        handler.setSplashLoadListener(ad)
        val markup = request.markup
        // A bid token preloads by token; otherwise the splash ad preloads by unit.
        if (markup != null) handler.preLoadByToken(markup) else handler.preLoad()
        return ad
    }

    override fun loadAd(request: MediationNativeAdRequest): BidEventListener {
        val loader = MintegralNativeLoader()
        // loadCallback is set before the loader is posted, so it is in place when the loader runs
        // on the UI thread.
        loader.loadCallback = request
        AdExecutor.runOnUiThread(loader)
        return loader
    }
}
