/*
 * Wraps one Chartboost banner, interstitial or rewarded ad and relays its SDK callbacks to the
 * mediation layer. The constructor picks the ad type from the request format and builds it with
 * this adapter as its callback. It then starts caching, with the markup when one is given. The
 * cache result in onAdLoaded consumes the request once: success binds a banner or reports a screen
 * ad as loaded, and failure is mapped to a mediation error. Later show, click, dismiss, expiry,
 * impression and reward events go to the current listener and are dropped while no listener is
 * set.
 */
package com.velvovik.adapters.chartboost

import android.util.Log
import android.view.View
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ExpirationEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.RewardEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationBannerAd as MediationBannerAd2
import com.velvovik.mediation.core.MediationBannerAdRequest as MediationBannerRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationScreenAd as MediationRewardedAd2
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import errors.AdError as AdError2
import logging.AdLog

internal class ChartboostAdAdapter(request: MediationRequest, mediation: Mediation) :
    BaseMediationAd(), MediationBannerAd2, MediationRewardedAd2, BidEventListener,
    BannerCallback, InterstitialCallback, RewardedCallback {

    /**
     * Set to null by the first cache callback, so later cache results are ignored.
     */
    var request: MediationRequest? = request
    val ad: Ad
    /**
     * Becomes true once createView has handed out the banner view.
     */
    var viewCreated = false

    override fun createView(request: MediationBannerRequest, listener: MediationAdListener): View {
        viewCreated = true
        // Schedules a ChartboostTask with argument 1 after 500 ms, then returns the ad as the
        // view; the cast only holds for a Banner, which the constructor builds only for banner
        // formats.
        AdExecutor.postDelayed(500, ChartboostTask(this, 1))
        return ad as View
    }

    override fun showScreen(listener: MediationAdListener) {
        // The outcome comes back through onAdShown, not from this call.
        ad.show()
    }

    override fun destroy() {
        super.destroy()
        // Cleanup is posted as a ChartboostTask with argument 0 rather than run inside this call.
        AdExecutor.post(ChartboostTask(this, 0))
    }

    override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        val listener = listener ?: return
        // A failed click is only logged and never reported as a click.
        if (error == null) {
            listener.onAdClicked(this)
        } else AdLog.log(listener, "Ad Click failed: ${error.code.name}", Log.WARN)
    }

    override fun onAdDismiss(event: DismissEvent) {
        val listener = listener ?: return
        listener.onAdDismissed(this)
    }

    override fun onAdExpired(event: ExpirationEvent) {
        val listener = listener ?: return
        listener.onAdExpired(this)
    }

    override fun onAdLoaded(event: CacheEvent, error: CacheError?) {
        // The ad id is read before the request check, but becomes the creative id only on success.
        val creativeId = event.adID
        val request = request
        if (request == null) return
        // Cleared before dispatch, so each request gets exactly one result.
        this.request = null

        if (error == null) {
            this.creativeId = creativeId
            request as AdLoadRequest
            // Banner requests bind this adapter to the banner request; the other formats report it
            // through the screen request.
            if (request.format.isBanner()) {
                (request.asBannerRequest() as BannerAdRequest2).bindToAd(this)
            } else {
                request.asScreenRequest().onAdLoaded(this)
            }
        } else {
            // Both connection failures collapse into NO_CONNECTION, and any code not listed
            // becomes code 0 with the code name and exception text.
            val loadError = when (error.code) {
                CacheError.Code.INTERNET_UNAVAILABLE,
                CacheError.Code.NETWORK_FAILURE -> AdError2.NO_CONNECTION

                CacheError.Code.NO_AD_FOUND -> AdError2.NO_FILL
                CacheError.Code.BANNER_DISABLED -> AdError2(10, "Disabled format")
                CacheError.Code.SESSION_NOT_STARTED -> AdError2.NOT_INITIALIZED

                // An internal error with no cause or no message gives code 2 with a country
                // message; otherwise the cause message is passed on with code 0.
                CacheError.Code.INTERNAL -> {
                    val cause = error.exception
                    val message = cause?.message
                    if (cause == null || message == null) AdError2(
                        2,
                        "Current country not supported"
                    ) else AdError2(0, message)
                }

                else -> AdError2(0, "${error.code.name} ${error.exception}")
            }
            (request as AdLoadRequest).onError(loadError)
        }
    }

    override fun onAdRequestedToShow(event: ShowEvent) {}

    override fun onAdShown(event: ShowEvent, error: ShowError?) {
        if (error == null) {
            // Banners are not reported as shown here, though their impressions still arrive
            // through onImpressionRecorded.
            if (ad !is Banner) {
                val listener = listener
                if (listener != null) {
                    listener.onAdShown(this)
                }
            }
        } else {
            val showError = when (error.code) {
                ShowError.Code.INTERNET_UNAVAILABLE -> AdError2.NO_CONNECTION
                ShowError.Code.SESSION_NOT_STARTED -> AdError2.NOT_INITIALIZED
                ShowError.Code.NO_CACHED_AD -> AdError2.NOT_READY
                // An ad that is already visible is reported as code 12 with no message.
                ShowError.Code.AD_ALREADY_VISIBLE -> AdError2(12, null)
                else -> AdError2(0, "${error.code.name} ${error.exception}")
            }

            val listener = listener
            if (listener != null) {
                listener.onAdFailed(this, showError)
            }
        }
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        // The creative id is refreshed from the impression event before the listener is told.
        creativeId = event.adID
        val listener = listener
        if (listener != null) {
            listener.onAdImpression(this)
        }
    }

    override fun onRewardEarned(event: RewardEvent) {
        val listener = listener
        if (listener != null) {
            listener.onAdReward(this)
        }
    }

    init {
        val request2 = request as AdLoadRequest
        // Size index 1 gives LEADERBOARD and 2 gives MEDIUM, and any other index, such as 0 or 5,
        // falls back to STANDARD.
        this.ad = if (request2.format.isBanner()) {
            val bannerSize = when ((request2.asBannerRequest() as BannerAdRequest2).sizeIndex) {
                1 -> Banner.BannerSize.LEADERBOARD
                2 -> Banner.BannerSize.MEDIUM
                else -> Banner.BannerSize.STANDARD
            }
            // Only the banner needs a context, which comes from AdServices.
            Banner(AdServices.contextService.getContext(), request2.unitId, bannerSize, this, mediation)
        } else {
            // Any non-banner format other than REWARDED is built as an interstitial.
            if (request2.format == AdFormat.REWARDED) {
                Rewarded(request2.unitId, this, mediation)
            } else {
                Interstitial(request2.unitId, this, mediation)
            }
        }

        // With markup the SDK caches from that markup; without it a plain cache request is made.
        val markup = request2.markup
        if (markup != null) {
            ad.cache(markup)
        } else {
            ad.cache()
        }
    }
}
