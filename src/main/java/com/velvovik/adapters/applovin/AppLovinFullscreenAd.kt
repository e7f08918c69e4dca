/*
 * Loads and shows a fullscreen MAX ad in the format passed to the constructor. startWork creates
 * the ad through createAd, attaches the listeners and extras, and loads it. The load callback
 * hands this object to the request as a screen ad, showScreen shows it on the listener's activity,
 * and destroy releases it.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import android.app.Application
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.c_2
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationScreenAd
import errors.AdError as AdError2

internal open class AppLovinFullscreenAd(
    private val format: MaxAdFormat
) : AppLovinBaseAdListener(), MediationScreenAd, MaxFullscreenAdImpl.a_2, MaxRewardedAdListener {

    private var fullscreenAd: MaxFullscreenAdImpl? = null

    /**
     * This is open so a subclass can build the ad differently. The default uses the format's label
     * and the SDK instance for the given application.
     */
    open fun createAd(context: Application, unitId: String): MaxFullscreenAdImpl {
        return MaxFullscreenAdImpl(
            unitId, format, this, format.getLabel(),
            c_2.C(AppLovinSdk.getInstance(context)), context
        )
    }

    final override fun startWork(request: MediationRequest) {
        pendingRequest = request
        request as ContentRequest
        // The application context must already be set, because a null value throws here.
        val ad = createAd(AdServices.contextService.application!!, (request as AdLoadRequest).unitId)
        ad.setListener(this)
        ad.setRevenueListener(this)
        request.getExtraKeysTrue()?.forEach { param ->
            ad.setExtraParameter(param, "true")
        }
        request.getExtraKeysFalse()?.forEach { param ->
            ad.setExtraParameter(param, "false")
        }
        fullscreenAd = ad
        ad.loadAd()
    }

    final override fun getActivity(): Activity? {
        // This returns null when there is no listener.
        return getListener()?.contextService?.activity
    }

    final override fun showScreen(listener: MediationAdListener) {
        val ad = fullscreenAd
        if (ad == null) {
            // This is reached before startWork or after destroy, the only two cases that leave
            // fullscreenAd null.
            listener.onAdFailed(this, AdError2.NOT_READY)
            return
        }
        // onAdShown is signalled right after showAd is requested, not on the SDK display
        // callback, which is empty in the base class.
        ad.showAd(null, null, listener.contextService.activity)
        listener.onAdShown(this)
    }

    final override fun onAdLoaded(ad: MaxAd) {
        // As in the banner, the base class must see pendingRequest before it is cleared.
        super.onAdLoaded(ad)
        val doRequest = pendingRequest ?: return
        pendingRequest = null
        c_2.B(ad)?.let {
            c_2.H(it, "susaode", 0)
        }
        (doRequest as AdLoadRequest).asScreenRequest().onAdLoaded(this)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // The reward is forwarded without the MaxReward amount or label.
        getListener()?.onAdReward(this)
    }

    final override fun destroy() {
        super.destroy()
        fullscreenAd?.destroy()
        fullscreenAd = null
    }
}
