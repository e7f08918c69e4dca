/*
 * Wraps a loaded MediationNativeAd as the NativeAdBase handed out to the app. In init it registers
 * itself as the ad's MediationAdListener, and it forwards impression, click and render events to
 * the CasAdContent impression. A failure logs a warning, posts a callback task and pops the ad
 * from AdServices.adQueue. The queue pop shares a flag guard with destroy, so whichever path runs
 * first can suppress the other. NativeAdRenderer.trackView fills viewRef with the view the ad
 * rendered into, which lets destroy detach it. finalize reports an object released while still the
 * ad's listener.
 */
package com.velvovik.internal.content.nativead

import ads.dispatch.CallbackDispatchTask
import com.velvovik.adapters.google.ActionRunnable
import errors.AdError
import android.app.Activity
import android.util.Log
import app.util.NativeAdListenerBase
import com.velvovik.adapters.exchange.rendering.loading.WeakTaskHolder
import com.velvovik.internal.content.CasAdContent
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.nativead.NativeAdBase
import com.velvovik.sdk.nativead.NativeAdView
import logging.AdLog

class NativeAdHolder(
    val ad: MediationNativeAd,
    val callback: NativeAdListenerBase,
    val impression: CasAdContent,
    val layoutType: Int
) : NativeAdBase(), MediationAdListener {

    override val format: AdFormat
        get() = AdFormat.NATIVE
    override val contextService: MediationContextService
        get() = AdServices.contextService
    override val logTag: String
        get() = "Native"
    /**
     * A weak holder, so this object does not keep the ad view alive. It is set by
     * NativeAdRenderer.trackView and cleared by destroy or by a later renderAd.
     */
    val viewRef = WeakTaskHolder(null)

    init {
        // Registering here means the newest holder for an ad receives all of its callbacks.
        ad.listener = this
    }

    override fun onAdImpression(ad: MediationAd) {
        impression.onBidUpdate(ad, this)
    }

    override fun onAdClicked(ad: MediationAd) {
        impression.onClick(ad, this)
        AdExecutor.post(ActionRunnable(this, 8))
    }

    override fun onAdReward(ad: MediationAd) {
    }

    override fun onAdDismissed(ad: MediationAd) {
    }

    override fun onAdExpired(ad: MediationAd) {
        // Expiry is reported through the same failure path as any other show error.
        onAdFailed(ad, AdError.EXPIRED)
    }

    override fun onAdRendered(ad: MediationAd) {
        impression.onShown(ad, this)
    }

    override fun getActivity(ad: MediationAd): Activity? {
        // With no current activity, the failure is reported and null is returned to the mediation
        // ad.
        return AdServices.contextService.activity ?: run {
            onAdFailed(ad, AdError(13, null))
            null
        }
    }

    override fun onAdFailed(ad: MediationAd, error: AdError) {
        val message = "Show Failed: $error"
        if (AdLog.isLoggable(this, Log.WARN)) {
            AdLog.log(this, ad.sourceName + ": " + message, Log.WARN)
        }
        AdExecutor.post(CallbackDispatchTask(23, this, error))
        // The pop runs only when testAndSetFlag(2) returns false. destroy uses the same check on
        // the same impression.
        if (!impression.testAndSetFlag(2)) {
            AdServices.adQueue.pop(ad)
        }
    }

    override fun destroy() {
        val ad = ad
        val impression = impression
        // This is the same guard as in onAdFailed, so a destroy after a failure does not repeat
        // the pop when the flag check returns true.
        if (!impression.testAndSetFlag(2)) {
            AdServices.adQueue.pop(ad)
        }
        val viewRef = viewRef

        // The view is detached only if the weak reference still resolves. The reference is cleared
        // first so a second destroy does not detach again.
        val view = viewRef.reference?.get() as NativeAdView?
        if (view != null) {
            viewRef.reference = null
            view.renderer.detachAd(view, ad)
        }
        ad.destroy()
        // Clearing the listener after destroy is what finalize checks to tell a destroyed ad from
        // a leaked one.
        ad.listener = null
    }

    protected fun finalize() {
        val ad = ad
        // Still being the ad's listener means destroy never ran for this holder, because destroy
        // sets the listener to null.
        if (ad.listener === this) {
            val logger = AdServices
            if (AdLog.isLoggable(logger, Log.ERROR)) {
                AdLog.log(
                    logger,
                    ad.sourceName + ": Native ad was released from memory without being destroyed. Please call destroy() for each loaded ad.",
                    Log.ERROR
                )
            }
        }
    }
}
