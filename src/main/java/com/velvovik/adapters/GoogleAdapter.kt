/*
 * Bridges the mediation core to Google Mobile Ads. Every load creates a listener or callback,
 * links it to the request before calling Google's load, and passes it into toGoogleRequest, so a
 * "Core" source's request carries that object as its holder. Signal collection maps the SDK format
 * to Google's format and asks QueryInfo for a signal, without a holder. Banner and native loads
 * attach their listener to the view or the loader; full-screen loads pass their callback to
 * Google's static load.
 */
package com.velvovik.adapters

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.query.QueryInfo
import com.google.android.gms.ads.rewarded.RewardedAd
import com.velvovik.adapters.google.AppOpenAdLoader2
import com.velvovik.adapters.google.BannerLoadListener
import com.velvovik.adapters.google.GoogleNativeAdListener
import com.velvovik.adapters.google.InterstitialLoadCallback
import com.velvovik.adapters.google.QueryInfoCallback
import com.velvovik.adapters.google.RewardedAdLoader2
import com.velvovik.adapters.google.buildAdRequest
import com.velvovik.adapters.google.core.GoogleAdInfoHolder
import com.velvovik.internal.content.banner.BannerAdRequest2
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
import com.velvovik.sdk.AdFormat
import com.google.android.gms.ads.AdFormat as GoogleAdFormat

/**
 * Google Mobile Ads: initializes the SDK (its app id comes from the manifest), loads each format by
 * the unit id, or by the bid's ad string, and collects bid signals. A "Core" source's load runs
 * through Google's own mediation, which serves the SDK's ads through CASBridge.
 */
class GoogleAdapter : MediationAdapter() {

    override fun getAdapterVersion(): String = "25.0.0.0"

    override fun getSDKVersion(): String = "25.0.0"

    override fun initAds(request: InitRequest) {
        // The callback runs once Google reports its initialization status, so success is reported
        // whatever the status of each individual mediation adapter.
        MobileAds.initialize(contextService.getContext()) { config.onInitSucceeded() }
    }

    /** The request for Google; only a "Core" source's load carries the holder of its bridge. */
    private fun MediationRequest.toGoogleRequest(holder: GoogleAdInfoHolder): AdRequest =
        buildAdRequest(holder.takeIf { networkName.contains("Core") })

    override fun collectSignals(request: MediationRequest) {
        // isBanner is checked first, so every banner format maps to BANNER. Any format not listed
        // maps to NATIVE.
        val format = when {
            request.format.isBanner -> GoogleAdFormat.BANNER
            request.format == AdFormat.INTERSTITIAL -> GoogleAdFormat.INTERSTITIAL
            request.format == AdFormat.REWARDED -> GoogleAdFormat.REWARDED
            request.format == AdFormat.APP_OPEN -> GoogleAdFormat.APP_OPEN_AD
            else -> GoogleAdFormat.NATIVE
        }
        // Signal requests never carry a holder. QueryInfoCallback reports the result to the
        // request.
        QueryInfo.generate(contextService.getContext(), format, request.buildAdRequest(null), request.unitId,
            QueryInfoCallback(request))
    }

    override fun loadAd(request: MediationBannerAdRequest): BidEventListener {
        val size = (request as BannerAdRequest2).bannerSize
        val listener = BannerLoadListener(request)
        val view = AdView(contextService.getContext())
        view.setAdUnitId(request.unitId)
        // The view gets a fixed AdSize built from the request's width and height; its layout
        // params come from the request.
        view.setAdSize(AdSize(size.width, size.height))
        view.layoutParams = request.createAdaptiveLayoutParams()
        view.adListener = listener
        view.onPaidEventListener = listener
        // The listener receives load, click and paid events, holds the view, and also acts as the
        // holder for a Core request.
        listener.adView = view
        view.loadAd(request.toGoogleRequest(listener))
        return listener
    }

    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener {
        val callback = InterstitialLoadCallback()
        // The request is set as the listener before load starts, so results that come back right
        // away still reach it.
        callback.listener = request
        InterstitialAd.load(contextService.getContext(), request.unitId, request.toGoogleRequest(callback), callback)
        return callback
    }

    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener {
        val callback = RewardedAdLoader2()
        // As with interstitials, the request is linked to the callback before load starts.
        callback.callback = request
        RewardedAd.load(contextService.getContext(), request.unitId, request.toGoogleRequest(callback), callback)
        return callback
    }

    override fun loadAd(request: MediationAppOpenAdRequest): BidEventListener {
        val callback = AppOpenAdLoader2()
        callback.callback = request
        AppOpenAd.load(contextService.getContext(), request.unitId, request.toGoogleRequest(callback), callback)
        return callback
    }

    /** The request's priority is the ad choices corner; its enabled flag starts videos muted. */
    override fun loadAd(request: MediationNativeAdRequest): BidEventListener? {
        val loadRequest = request as AdLoadRequest
        val listener = GoogleNativeAdListener(request)
        val options = NativeAdOptions.Builder()
            .setAdChoicesPlacement(loadRequest.priority)
            .setVideoOptions(VideoOptions.Builder().setStartMuted(loadRequest.isEnabled).build())
            .build()
        // One listener receives both the loaded native ad and the load and click events.
        AdLoader.Builder(contextService.getContext(), request.unitId)
            .forNativeAd(listener)
            .withAdListener(listener)
            .withNativeAdOptions(options)
            .build()
            .loadAd(request.toGoogleRequest(listener))
        return null
    }
}
