/*
 * Adapts one internal MediationAd to Google's banner, interstitial, rewarded and app-open
 * mediation interfaces. The bridge is both the object Google calls to show the ad and the ad's own
 * listener. showAd registers the bridge with the ad and asks the ad to show itself, and the ad
 * then reports events back here. Impression, click and dismissal become AdEventTask codes. Show
 * and failure become CallbackDispatchTask codes, and reward becomes a WebViewUrlTask. Each is
 * posted to AdExecutor rather than run inline. The callback, activity, weak listener reference and
 * view are set from outside and read when events arrive.
 */
package com.velvovik.adapters.google.wrapper

import ads.dispatch.WebViewUrlTask
import ads.dispatch.CallbackDispatchTask
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationScreenAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

import errors.AdError as AdError2

import java.lang.ref.WeakReference

import logging.AdLog

class AdBridge internal constructor(
    override val format: AdFormat,
    val content: MediationAd
) : MediationAdListener, MediationBannerAd, MediationInterstitialAd,
    MediationRewardedAd, MediationAppOpenAd {

    /**
     * Google-side callback; the shown, reward and full-screen failure events are dropped while it
     * is null.
     */
    var callback: MediationAdCallback? = null
    var activity: Activity? = null
    var listenerRef: WeakReference<*>? = null
    @JvmField
    var view: View? = null

    override val contextService: MediationContextService
        get() = AdServices.contextService

    override val logTag: String
        get() = format.label + " > Bridge"

    /**
     * Throws IllegalStateException when view has not been assigned, so a banner bridge needs its
     * view set before Google asks for it.
     */
    override fun getView(): View {
        return checkNotNull(view)
    }

    override fun onAdImpression(ad: MediationAd) {
        // Impression, dismissal and click share AdEventTask and differ only in the code passed: 0,
        // 1 and 2.
        AdExecutor.post(AdEventTask(this, 0))
    }

    override fun onAdClicked(ad: MediationAd) {
        AdExecutor.post(AdEventTask(this, 2))
    }

    override fun onAdShown(ad: MediationAd) {
        callback?.let {
            AdExecutor.post(CallbackDispatchTask(20, this, it))
        }
    }

    override fun onAdDismissed(ad: MediationAd) {
        AdExecutor.post(AdEventTask(this, 1))
    }

    override fun onAdReward(ad: MediationAd) {
        // Rewards are reported only for the rewarded format and only when the callback is a
        // rewarded callback; any other case returns silently.
        if (format != AdFormat.REWARDED) return
        val callback = callback as? MediationRewardedAdCallback ?: return
        AdExecutor.post(WebViewUrlTask(callback, 28))
    }

    override fun onAdFailed(ad: MediationAd, error: AdError2) {
        // Copies the internal code and message into a Google AdError under the domain
        // com.velvovik, while the weakly held listener, if still alive, receives the original
        // internal error.
        val gError = AdError(error.code, error.message, "com.velvovik")
        val listener = listenerRef?.get() as MediationAdListener?
        listener?.onAdFailed(ad, error)
        // Full screen formats also forward the failure to the Google callback
        val callback = callback
        // Banner failures reach only the weak listener, not the Google callback.
        if ((format == AdFormat.APP_OPEN
                || format == AdFormat.INTERSTITIAL
                || format == AdFormat.REWARDED) && callback != null
        ) {
            AdExecutor.post(CallbackDispatchTask(21, callback, gError))
        }
    }

    override fun getActivity(ad: MediationAd): Activity? {
        // Prefers the activity stored by showAd, then the context service's current activity; with
        // neither, it reports error code 13 through onAdFailed and returns null.
        return activity ?: AdServices.contextService.activity ?: run {
            onAdFailed(ad, AdError2(13, null))
            null
        }
    }

    override fun showAd(context: Context) {
        val ad = content as? MediationScreenAd ?: run {
            onAdFailed(content, AdError2.NOT_READY)
            return
        }
        // A non-Activity context stores null, which makes getActivity fall back to the context
        // service.
        activity = context as? Activity
        try {
            // The listener is set before showScreen so events raised while showing already reach
            // this bridge.
            ad.setListener(this)
            ad.showScreen(this)
        } catch (e: Throwable) {
            if (AdLog.isLoggable(this, Log.ERROR)) {
                AdLog.log(
                    this,
                    ad.sourceName + ": Show screen failed " + Log.getStackTraceString(e),
                    Log.ERROR
                )
            }
            onAdFailed(content, AdError2(0, e.message))
        }
    }
}
