/*
 * Connects the core to the Vungle SDK. Init reports success or a converted VungleError to the
 * config. Signal collection hands the request to a VungleBidTokenCallback, which reports the
 * bidding token later. Rewarded and native ads are built here from the application context and
 * unit id, while banner and interstitial leave that to the returned object. Native is the only
 * format whose load is started in this file.
 */
package com.velvovik.adapters

import com.velvovik.adapters.vungle.VungleBannerAd
import com.velvovik.adapters.vungle.VungleBidTokenCallback
import com.velvovik.adapters.vungle.VungleFullscreenAdapter
import com.velvovik.adapters.vungle.VungleNativeLoader
import com.velvovik.adapters.vungle.toAdError
import com.velvovik.internal.content.AdConfig
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.vungle.ads.InitializationListener
import com.vungle.ads.NativeAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError

/**
 * Vungle (Liftoff), created by the registry for network 1: inits the SDK with the ApplicationID
 * and loads its ads, from a bid's markup when there is one; the core's OpenRTB source bids with
 * the SDK's bid token.
 */
class VungleAdapter : MediationAdapter() {
    override fun getAdapterVersion(): String = "1.0.0"

    override fun getSDKVersion(): String = VungleAds.SDK_VERSION

    override fun initAds(request: InitRequest) {
        val config = request as AdConfig
        // A null app id ends init without calling VungleAds.init.
        val appId = config.requireAppId() ?: return
        VungleAds.init(contextService.getContext(), appId, object : InitializationListener {
            override fun onSuccess() = config.onInitSucceeded()

            // Init errors go through the package's toAdError converter rather than a fixed code
            // mapping.
            override fun onError(error: VungleError) = config.onError(toAdError(error))
        })
    }

    override fun collectSignals(request: MediationRequest) {
        // Nothing is returned here; the callback holds the request and reports the token, or its
        // failure, to it later.
        VungleAds.getBiddingToken(contextService.getContext(), VungleBidTokenCallback(request))
    }

    override fun loadAd(request: MediationBannerAdRequest): BidEventListener = VungleBannerAd()

    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener = VungleFullscreenAdapter(request)

    /**
     * Rewarded builds its RewardedAd here from the application context and passes it with the
     * request; interstitial passes only the request.
     */
    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener =
        VungleFullscreenAdapter(RewardedAd(contextService.getApplication(), request.unitId), request)

    /**
     * Order matters here. The loader gets the ad and the request before it becomes the ad's
     * listener, and the listener is set before load, so any callback from load finds the loader
     * ready.
     */
    override fun loadAd(request: MediationNativeAdRequest): BidEventListener {
        val loader = VungleNativeLoader()
        val nativeAd = NativeAd(contextService.getApplication(), request.unitId)
        loader.nativeAd = nativeAd
        loader.loadCallback = request
        nativeAd.adListener = loader
        // Markup may be null and is passed as is, instead of choosing between two load calls as
        // the Pangle adapter does.
        nativeAd.load(request.markup)
        return loader
    }
}
