/*
 * Loads Yandex full-screen ads; adType 0 selects app-open, 1 selects interstitial and any other
 * value selects rewarded. Each load stores the request's screen callback, reuses the loader kept
 * from an earlier load or creates one, registers itself as listener and starts loading. The first
 * result callback clears the stored callback, detaches itself from the loader and reports once, so
 * each load yields a single outcome. The app-open path loads only when the orientation check
 * passes.
 */
package com.velvovik.adapters.yango

import com.velvovik.internal.services.AdServices
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.adapters.inmobi.FullscreenAdWrapper
import com.velvovik.mediation.core.MediationScreenAdRequest
import com.velvovik.mediation.core.MediationNativeLoader
import com.velvovik.mediation.core.MediationRequest
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

internal class FullscreenAdLoader(private val adType: Int) : MediationNativeLoader, AppOpenAdLoadListener,
    InterstitialAdLoadListener, RewardedAdLoadListener {

    /**
     * Holds the request's screen callback from load until the first result; null means no result
     * is awaited.
     */
    private var callback: MediationScreenAdRequest? = null
    /**
     * Holds one of three loader types, chosen by adType; every cast assumes adType never changes
     * for this instance.
     */
    private var loader: Any? = null

    override fun load(request: MediationRequest) {
        when (adType) {
            // In landscape checkOrientation has already reported the error, so nothing is loaded
            // and nothing else is reported.
            0 -> if (request.checkOrientation()) {
                callback = (request as AdLoadRequest).asScreenRequest()
                (loader as AppOpenAdLoader? ?: AppOpenAdLoader(AdServices.contextService.getApplication()!!).also { loader = it })
                    .apply {
                        // The listener is set again on every load because each result callback
                        // clears it.
                        setAdLoadListener(this@FullscreenAdLoader)
                        loadAd(request.buildRequestConfiguration())
                    }
            }

            1 -> {
                callback = (request as AdLoadRequest).asScreenRequest()
                (loader as InterstitialAdLoader? ?: InterstitialAdLoader(AdServices.contextService.getApplication()!!)
                    .also { loader = it })
                    .apply {
                        setAdLoadListener(this@FullscreenAdLoader)
                        loadAd(request.buildRequestConfiguration())
                    }
            }

            else -> {
                callback = (request as AdLoadRequest).asScreenRequest()
                (loader as RewardedAdLoader? ?: RewardedAdLoader(AdServices.contextService.getApplication()!!)
                    .also { loader = it })
                    .apply {
                        setAdLoadListener(this@FullscreenAdLoader)
                        loadAd(request.buildRequestConfiguration())
                    }
            }
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        callback?.let {
            // The callback is cleared before reporting, so a repeated callback finds null and is
            // ignored.
            callback = null
            (loader as AppOpenAdLoader?)?.setAdLoadListener(null)
            it.onAdLoaded(FullscreenAdWrapper(ad))
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        // The error is reported first, then the loader that matches adType is detached.
        callback?.reportLoadError(error)
        callback = null
        when (adType) {
            0 -> (loader as AppOpenAdLoader?)?.setAdLoadListener(null)
            1 -> (loader as InterstitialAdLoader?)?.setAdLoadListener(null)
            else -> (loader as RewardedAdLoader?)?.setAdLoadListener(null)
        }
    }

    override fun onAdLoaded(rewarded: RewardedAd) {
        callback?.let {
            callback = null
            (loader as RewardedAdLoader?)?.setAdLoadListener(null)
            // A loaded rewarded ad is wrapped as RewardedAdMediationAd before it is handed on.
            it.onAdLoaded(RewardedAdMediationAd(rewarded))
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        callback?.let {
            callback = null
            (loader as InterstitialAdLoader?)?.setAdLoadListener(null)
            // A loaded interstitial is wrapped as YangoInterstitialAd, which reads its creative id
            // at construction.
            it.onAdLoaded(YangoInterstitialAd(ad))
        }
    }
}
