/*
 * Bridges the mediation core to ironSource through LevelPlay. initAds reads the app key, builds
 * the LevelPlay init request and maps its listener to success or a code 0 error. Each format then
 * maps to one ironSource ad class; the interstitial and rewarded classes receive the request as an
 * AdLoadRequest.
 */
package com.velvovik.adapters

import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.velvovik.adapters.ironsource.IronSourceBanner
import com.velvovik.adapters.ironsource.IronSourceInterstitial
import com.velvovik.adapters.ironsource.IronSourceRewarded
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import errors.AdError

/**
 * ironSource through LevelPlay: the app key is the source's "appid", a unit is a LevelPlay ad
 * unit, and the request's price is its bid floor. A unit of a "Core" source lets LevelPlay take
 * the SDK's own ad through the custom adapter.
 */
class IronSourceAdapter : MediationAdapter() {
    override fun getAdapterVersion() = "8.5.0.0"

    override fun getSDKVersion() = "8.5.0"

    override fun initAds(request: InitRequest) {
        val config = request as AdConfig
        // With no app key, LevelPlay is not started here and no result is reported.
        val appKey = config.requireAppId() ?: return
        // The init request is built from the app key alone.
        LevelPlay.init(AdServices.contextService.getContext(), LevelPlayInitRequest.Builder(appKey).build(), object : LevelPlayInitListener {
            override fun onInitSuccess(configuration: LevelPlayConfiguration) = config.onInitSucceeded()

            // A failure is reported as code 0, carrying LevelPlay's error message.
            override fun onInitFailed(error: LevelPlayInitError) = config.onError(AdError(0, error.errorMessage))
        })
    }

    override fun loadAd(request: MediationBannerAdRequest): BidEventListener = IronSourceBanner()

    /**
     * The interstitial and rewarded requests are expected to be AdLoadRequest instances.
     */
    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener = IronSourceInterstitial(request as AdLoadRequest)

    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener = IronSourceRewarded(request as AdLoadRequest)
}
