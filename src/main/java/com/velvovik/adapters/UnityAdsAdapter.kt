/*
 * Connects the core to Unity Ads. Init passes the config's app id as the game id, along with the
 * SDK-wide test-mode flag. Signals are Unity's token, handed to the request in a callback. Each
 * load ignores its request and returns a new Unity loader object, so that object is all the core
 * holds for the load; interstitial and rewarded both use the same full-screen class.
 */
package com.velvovik.adapters

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.velvovik.adapters.unity.UnityBannerAdapter
import com.velvovik.adapters.unity.UnityFullscreenAdapter
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import errors.AdError

/**
 * Unity Ads, created by the registry for network 4: inits the SDK with the GameID; its loaders
 * load banners and full-screen ads on the UI thread; bids carry the SDK's token.
 */
class UnityAdsAdapter : MediationAdapter() {
    override fun getAdapterVersion(): String = "1.0.0"

    override fun getSDKVersion(): String = UnityAds.getVersion()

    override fun initAds(request: InitRequest) {
        val config = request as AdConfig
        // A null app id ends init with no Unity call and no config callback.
        val gameId = config.requireAppId() ?: return
        // Test mode is read from the global settings once, at the moment init runs.
        UnityAds.initialize(contextService.getContext(), gameId, AdServices.settings.isTestMode(),
            object : IUnityAdsInitializationListener {
                override fun onInitializationComplete() = config.onInitSucceeded()

                // INVALID_ARGUMENT maps to code 10, like an invalid app id in the other adapters;
                // every other init error maps to 0.
                override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) =
                    config.onError(AdError(if (error == UnityAds.UnityAdsInitializationError.INVALID_ARGUMENT) 10 else 0, message))
            })
    }

    override fun collectSignals(request: MediationRequest) {
        // The token arrives later in a callback. A null token fails the request with code 0, while
        // a real token needs the request to be an AdLoadRequest or the cast throws inside the
        // callback.
        UnityAds.getToken { token ->
            if (token == null) request.onError(AdError(0, "Token not ready"))
            else (request as AdLoadRequest).onSignalsCollected(token)
        }
    }

    override fun loadAd(request: MediationBannerAdRequest): BidEventListener = UnityBannerAdapter()

    /**
     * Interstitial and rewarded both get the same argument-free UnityFullscreenAdapter.
     */
    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener = UnityFullscreenAdapter()

    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener = UnityFullscreenAdapter()
}
