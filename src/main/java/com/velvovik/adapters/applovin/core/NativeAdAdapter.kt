package com.velvovik.adapters.applovin.core

import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.velvovik.internal.content.ContentRequest
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor

import errors.AdError2

import java.lang.ref.WeakReference

internal class NativeAdAdapter(format: AdFormat, demandOnlyPrice: Double)
    : BaseAdapterBridge(format, demandOnlyPrice) {

    var listener: MaxNativeAdAdapterListener? = null

    var listenerRef: WeakReference<MediationAdListener>? = null

    /**
     * The cast and context lookup run before super.onAdLoaded, so a wrong request or ad type
     * throws before the base class records the load.
     */
    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        val nativeAd = ad as MediationNativeAd
        val context = (request as ContentRequest).contextService.application
        super.onAdLoaded(request, ad)
        // The MAX ad is built inside a task given to AdExecutor with 10 as its first argument, so
        // the listener is called from that task and not directly from this call.
        AdExecutor.run(10, Runnable {
            listener?.onNativeAdLoaded(
                CasMaxNativeAd(nativeAd, MaxNativeAd.Builder()
                    .setAdFormat(nativeAd.requestedFormat.toMax())
                    .setTitle(nativeAd.title)
                    .setAdvertiser(nativeAd.advertiser)
                    .setBody(nativeAd.body)
                    .setCallToAction(nativeAd.callToActionText)
                    .setIcon(MaxNativeAd.MaxNativeAdImage(nativeAd.getIconDrawable(context)))
                    .setMediaView(nativeAd.createMediaView(context)))
                , BaseAdapterBridge.getCreativeBundle(nativeAd))
        })
    }

    override fun onAdLoadFailed(error: MaxAdapterError) {
        listener?.onNativeAdLoadFailed(error)
    }

    override fun onAdDisplayed(ad: MediationAd) {
        listener?.onNativeAdDisplayed(BaseAdapterBridge.getCreativeBundle(ad))
    }

    /**
     * Display failures are left unreported here; show failures arrive through onAdShowFailed and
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
    override fun onAdShowFailed(ad: MediationAd, adError: AdError2) {
        listenerRef?.get()?.onAdShowFailed(ad, adError)
    }

    /**
     * Clears both listeners after base disposal so no callback reaches them afterwards.
     */
    override fun dispose() {
        super.dispose()
        listener = null
        listenerRef = null
    }
}
