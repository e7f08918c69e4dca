/*
 * Turns a mediation native load request into a Yandex Mobile Ads native ad load and sends the
 * outcome back to that request. load stores the request as pendingRequest and builds a
 * configuration from the unit id, the request parameters, optional bidding markup and an optional
 * targeting location. It then starts the load on a cached NativeAdLoader, with this object as its
 * listener. Each callback detaches the listener and clears pendingRequest, so only one outcome
 * reaches a given pending request.
 */
package com.velvovik.adapters.yango

import android.location.Location
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationNativeLoader
import com.velvovik.mediation.core.MediationRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import config.AdapterSdkConstants

class NativeAdLoaderAdapter : MediationNativeLoader, NativeAdLoadListener {

    private var pendingRequest: AdLoadRequest? = null
    private var nativeAdLoader: NativeAdLoader? = null

    override fun load(request: MediationRequest) {
        // The cast throws ClassCastException for any request that is not an AdLoadRequest.
        request as AdLoadRequest
        pendingRequest = request

        val requestConfiguration = NativeAdRequestConfiguration
            .Builder(request.unitId)
            .setShouldLoadImagesAutomatically(true)
            .setParameters(request.getRequestParameters())
            .apply { request.markup?.let { setBiddingData(it) } }
            .apply { AdapterSdkConstants.targeting.location?.let { setLocation(it) } }
            .build()

        // The loader is created on the first load and reused by every later load.
        val nativeAdLoader = nativeAdLoader
            ?: NativeAdLoader(AdServices.contextService.getContext())
                .also { nativeAdLoader = it }
        // The listener is set again on each load because both callbacks clear it.
        nativeAdLoader.setNativeAdLoadListener(this)
        nativeAdLoader.loadAd(requestConfiguration)
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        nativeAdLoader?.setNativeAdLoadListener(null)
        pendingRequest?.also { request ->
            request.reportLoadError(error)
        }
        pendingRequest = null
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        // A result that arrives with no pending request is dropped.
        val request = pendingRequest ?: return
        pendingRequest = null

        nativeAdLoader?.setNativeAdLoadListener(null)

        request.onAdReady(NativeAdMediationAd(nativeAd, AdServices.contextService.getContext()))
    }
}
