/*
 * Bridges a native ad loaded by the SDK to AppLovin MAX. On load it turns the SDK's
 * MediationNativeAd into a MAX native ad, with text fields, icon and a media view, and passes it
 * with its creative bundle to the MAX listener. Display and click events follow the same route.
 * Show failures go to a second, weakly held MediationAdListener instead of MAX, and destroy2 cuts
 * both listeners.
 */
package com.velvovik.adapters.applovin.core

import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.MaxAdFormat
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor

import errors.AdError as AdError2

import java.lang.ref.WeakReference

internal class NativeAdListenerWrapper(format: AdFormat, demandOnlyPrice: Double)
    : BaseAdapterBridge(format, demandOnlyPrice) {

    /**
     * Set by CoreMediationAdapter right after construction. It is null after destroy2, which turns
     * every MAX callback here into a no-op.
     */
    var listener: MaxNativeAdAdapterListener? = null

    /**
     * When null, or once its referent is collected, show failures reach no one.
     */
    var listenerRef: WeakReference<MediationAdListener>? = null

    /**
     * The cast and context lookup run before super.onAdLoaded, so a wrong request or ad type
     * throws before the base class records the load.
     */
    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        val nativeAd = ad as MediationNativeAd
        // The media view is created from the app context from AdServices, never from an activity.
        val context = AdServices.contextService.getContext()
        super.onAdLoaded(request, ad)
        // The MAX ad, with its media view, is built on the UI thread, so the listener may be called
        // from a later task and not directly from this call.
        AdExecutor.runOnUiThread(Runnable {
            // The listener is read when the UI task runs, not when it is posted. If destroy2
            // cleared it in between, the safe call skips the whole argument list, so no MAX ad or
            // media view is built.
            listener?.onNativeAdLoaded(
                CasMaxNativeAd(nativeAd, MaxNativeAd.Builder()
                    .setAdFormat(MaxAdFormat.NATIVE)
                    .setTitle(nativeAd.headline)
                    .setAdvertiser(nativeAd.advertiser)
                    .setBody(nativeAd.body)
                    .setCallToAction(nativeAd.callToAction)
                    .setIcon(MaxNativeAd.MaxNativeAdImage(nativeAd.icon))
                    .setMediaView(nativeAd.createMediaContentView(context)))
                , BaseAdapterBridge.getCreativeBundle(nativeAd))
        })
    }

    override fun onAdLoadFailed(error: MaxAdapterError) {
        listener?.onNativeAdLoadFailed(error)
    }

    override fun onAdShown(ad: MediationAd) {
        // The displayed report carries the same creative bundle that was built for the load.
        listener?.onNativeAdDisplayed(BaseAdapterBridge.getCreativeBundle(ad))
    }

    /**
     * Display failures are left unreported here; show failures arrive through onAdFailed and
     * go to listenerRef instead.
     */
    override fun onAdDisplayFailed(error: MaxAdapterError) {
    }

    override fun onAdClicked(ad: MediationAd) {
        listener?.onNativeAdClicked()
    }

    /**
     * listenerRef is weak, so once its listener has been collected the failure is dropped without
     * any error.
     */
    override fun onAdFailed(ad: MediationAd, adError: AdError2) {
        listenerRef?.get()?.onAdFailed(ad, adError)
    }

    /**
     * Clears both listeners after base disposal so no callback reaches them afterwards.
     */
    override fun destroy2() {
        super.destroy2()
        listener = null
        listenerRef = null
    }
}
