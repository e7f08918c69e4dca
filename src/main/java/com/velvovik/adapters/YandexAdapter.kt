/*
 * Connects the core to Yandex Mobile Ads. Full-screen and native loaders are created on a format's
 * first load and returned again on every later load, so each adapter instance has one loader per
 * format; banners get a new object per load. Signals map the core's format to a Yandex AdType and
 * request a bidder token, which BidderTokenListener passes to the request. Init has no failure
 * path: the config only ever hears of success.
 */
package com.velvovik.adapters

import com.velvovik.adapters.yango.BidderTokenListener
import com.velvovik.adapters.yango.FullscreenAdLoader
import com.velvovik.adapters.yango.NativeAdLoaderAdapter
import com.velvovik.adapters.yango.YangoBannerAd
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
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
import com.yandex.mobile.ads.common.AdType
import com.yandex.mobile.ads.common.BidderTokenLoader
import com.yandex.mobile.ads.common.BidderTokenRequestConfiguration
import com.yandex.mobile.ads.common.MobileAds

/**
 * Yandex Mobile Ads: banners load per request, each full-screen type and native through one
 * reused loader; bid signals are the SDK's bidder token for the format.
 */
class YandexAdapter : MediationAdapter() {
    /**
     * Three slots indexed by fullscreenLoader's adType. Each stays null until that format's first
     * load and is then reused for this adapter's lifetime.
     */
    private val loaders = arrayOfNulls<FullscreenAdLoader>(3)
    /**
     * Created on the first native load and returned for every native load after it.
     */
    private var nativeLoader: NativeAdLoaderAdapter? = null

    override fun getAdapterVersion() = "7.18.2.0"

    override fun getSDKVersion() = "7.18.2"

    override fun initAds(request: InitRequest) {
        // The cast to AdConfig sits inside the callback, so a request of another type throws when
        // Yandex calls back, not when initAds runs.
        MobileAds.initialize(AdServices.contextService.getContext()) { (request as AdConfig).onInitSucceeded() }
    }

    override fun collectSignals(request: MediationRequest) {
        // Formats without their own case, such as BANNER and MEDIUM_RECTANGLE, ask for a banner
        // token.
        val type = when (request.format) {
            AdFormat.INTERSTITIAL -> AdType.INTERSTITIAL
            AdFormat.REWARDED -> AdType.REWARDED
            AdFormat.APP_OPEN -> AdType.APP_OPEN_AD
            AdFormat.NATIVE -> AdType.NATIVE
            else -> AdType.BANNER
        }
        // The request is cast while the arguments are built, so a request that is not an
        // AdLoadRequest throws before the SDK is called. The token then arrives asynchronously
        // through the listener.
        BidderTokenLoader.loadBidderToken(
            AdServices.contextService.getContext(),
            BidderTokenRequestConfiguration.Builder(type).build(),
            BidderTokenListener(request as AdLoadRequest)
        )
    }

    override fun loadAd(request: MediationBannerAdRequest): BidEventListener = YangoBannerAd()

    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener = fullscreenLoader(1)

    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener = fullscreenLoader(2)

    override fun loadAd(request: MediationAppOpenAdRequest): BidEventListener = fullscreenLoader(0)

    override fun loadAd(request: MediationNativeAdRequest): BidEventListener =
        nativeLoader ?: NativeAdLoaderAdapter().also { nativeLoader = it }

    /** The loader of the ad type: 0 app-open, 1 interstitial, 2 rewarded. */
    private fun fullscreenLoader(adType: Int): FullscreenAdLoader =
        loaders[adType] ?: FullscreenAdLoader(adType).also { loaders[adType] = it }
}
