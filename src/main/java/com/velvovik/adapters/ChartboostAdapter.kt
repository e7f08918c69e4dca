/*
 * Bridges the mediation core to Chartboost. initAds starts the session and maps its result to
 * success, a configuration error (code 10) or a plain error (code 0). collectSignals either hands
 * over the bidder token or fails the request. All three formats are served by one ad class, which
 * shares a single Mediation descriptor.
 */
package com.velvovik.adapters

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.events.StartError
import com.velvovik.adapters.chartboost.ChartboostAdAdapter
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import errors.AdError

/**
 * Chartboost, created by the registry for network 3: starts a session with the app id and its
 * "AppSignature" setting, then caches its banner and full-screen ads; bids carry the SDK's bidder
 * token.
 */
class ChartboostAdapter : MediationAdapter() {
    /**
     * The descriptor is built on the first load, from this adapter's versions, and is then shared
     * by every ad it creates.
     */
    private val mediation by lazy { Mediation("CAS", sdkVersion, adapterVersion) }

    override fun getAdapterVersion(): String = "1.0.0"

    override fun getSDKVersion(): String = Chartboost.getSDKVersion()

    override fun initAds(request: InitRequest) {
        val config = request as AdConfig
        val appId = config.requireAppId() ?: return
        // The start callback gets a null error on success.
        Chartboost.startWithAppId(contextService.getContext(), appId, config.getStringParameter("AppSignature")) { error ->
            when {
                error == null -> config.onInitSucceeded()
                // Wrong credentials are a configuration error, which is not retried.
                error.code == StartError.Code.INVALID_CREDENTIALS -> config.onError(AdError(10, error.code.name))
                else -> config.onError(AdError(0, error.code.name))
            }
        }
    }

    override fun collectSignals(request: MediationRequest) {
        val token = Chartboost.getBidderToken()
        // When the bidder token isn't ready, the request fails with code 0 instead of sending an
        // empty signal.
        if (token == null) request.onError(AdError(0, "Bidder token not ready"))
        else (request as AdLoadRequest).onSignalsCollected(token)
    }

    /**
     * The same ChartboostAdAdapter class serves banner, interstitial and rewarded requests. Each
     * instance gets its own request and the shared descriptor.
     */
    override fun loadAd(request: MediationBannerAdRequest): BidEventListener = ChartboostAdAdapter(request, mediation)

    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener = ChartboostAdAdapter(request, mediation)

    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener = ChartboostAdAdapter(request, mediation)
}
