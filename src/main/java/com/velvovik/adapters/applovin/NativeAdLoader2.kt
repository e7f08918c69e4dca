/*
 * Loads one MAX native ad for a mediation request and routes MAX callbacks back to the adapter
 * that wraps it. The constructor builds a MaxNativeAdLoaderImpl, registers itself for revenue and
 * native-ad events and applies extra parameters. startWork stores the request and local extras,
 * and load starts the MAX load. The pending request is consumed by the first load result, success
 * or failure. A successful load creates a NativeAdAdapter that is tracked weakly in loadedAds.
 * Later revenue, click and expiry callbacks find it there by the MaxAd instance.
 */
package com.velvovik.adapters.applovin

import android.util.Log
import com.applovin.impl.mediation.ads.MaxNativeAdLoaderImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.c_2
import com.velvovik.adapters.applovin.core.AdapterRegistry
import com.velvovik.adapters.applovin.core.CasMaxNativeAd
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRequestListener
import com.velvovik.mediation.core.MediationNativeLoader
import errors.AdError
import logging.logMessage
import java.lang.ref.WeakReference

class NativeAdLoader2(request: MediationNativeAdRequest) : MaxNativeAdListener(),
    MaxAdRevenueListener, MediationRequestListener, MediationNativeLoader {

    /**
     * Throws ClassCastException when the request is not an AdLoadRequest.
     */
    val adUnitId = (request as AdLoadRequest).unitId
    /**
     * Non-null only while a load result is pending; cleared by both load callbacks.
     */
    var request: MediationNativeAdRequest? = request
    /**
     * Weak references keep adapters from being held alive by the loader; cleared entries are
     * pruned in findWrapper.
     */
    val loadedAds = mutableListOf<WeakReference<NativeAdAdapter>>()
    /**
     * Every access to loadedAds is synchronized on this object.
     */
    val lock = Any()

    val loaderImpl = MaxNativeAdLoaderImpl(
        adUnitId,
        c_2.C(AppLovinSdk.getInstance(AdServices.contextService.getContext()))
    )

    init {
        loaderImpl.setRevenueListener(this)
        loaderImpl.setNativeAdListener(this)
        // Keys from the true list are set first and those from the false list second, with string
        // values.
        request.getExtraKeysTrue()?.let { keys ->
            for (key in keys) {
                loaderImpl.setExtraParameter(key, "true")
            }
        }
        request.getExtraKeysFalse()?.let { keys ->
            for (key in keys) {
                loaderImpl.setExtraParameter(key, "false")
            }
        }
    }

    /**
     * Scans the whole list, so with several matches the last one is returned; e.g. [cleared, B
     * matching] removes the cleared entry and returns B.
     */
    fun findWrapper(ad: MaxAd): NativeAdAdapter? {
        var wrapper: NativeAdAdapter? = null
        synchronized(lock) {
            // Drops cleared references while looking for the wrapper of the ad
            loadedAds.removeAll {
                val item = it.get()
                if (item != null && item.adInfo === ad) {
                    wrapper = item
                }
                item == null
            }
        }
        return wrapper
    }

    override fun startWork(request: MediationRequest) {
        val loadRequest = request as AdLoadRequest
        this.request = loadRequest
        loaderImpl.setLocalExtraParameter("admob_ad_choices_placement", loadRequest.priority)
        loaderImpl.setLocalExtraParameter("cas_mute", loadRequest.isEnabled)
    }

    override fun load(request: MediationRequest) {
        // The argument is ignored; the pending request was stored at construction or in startWork.
        loaderImpl.loadAd(null)
    }

    /**
     * A paid-revenue event fills the adapter's ad info and is reported as an impression.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        val wrapper = findWrapper(ad) ?: return
        AdapterRegistry.fillAdInfo(wrapper, ad, (ad.nativeAd as? CasMaxNativeAd)?.casNative, null)
        wrapper.listener?.onAdImpression(wrapper)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        val wrapper = findWrapper(ad) ?: return
        wrapper.listener?.onAdClicked(wrapper)
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        val wrapper = findWrapper(ad) ?: return
        wrapper.listener?.onAdExpired(wrapper)
    }

    override fun onNativeAdLoadFailed(id: String, error: MaxError) {
        // Clearing the request before reporting means only the first failure for a request is
        // reported.
        request?.let {
            request = null
            (it as AdLoadRequest).onError(error.mapError())

            error.waterfall?.let { waterfall ->
                waterfall.checkWaterfall(it)
            }
        }
    }

    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        val request = this.request
        // A load arriving with no pending request is destroyed at once and never delivered.
        if (request == null) {
            loaderImpl.destroy(ad)
            return
        }

        this.request = null

        // A template view is only logged; the adapter builds its own view at render time.
        if (view != null) {
            request.logMessage("Loaded template ad", Log.WARN)
        }

        val nativeAd = ad.nativeAd
        if (nativeAd != null) {
            val wrapper = NativeAdAdapter(nativeAd, ad, loader = this)
            val winner = AdapterRegistry.applyWinnerAd(ad)

            AdapterRegistry.fillAdInfo(wrapper, ad, winner, request)

            if (winner != null) {
                c_2.B(ad)?.let { networkAd ->
                    AdapterRegistry.sdk?.let { sdk ->
                        c_2.I(sdk, networkAd)
                    }
                }
            }
            // The adapter is registered before onAdReady so callbacks fired from then on can find
            // it.
            synchronized(lock) {
                loadedAds.add(WeakReference(wrapper))
            }
            (request as AdLoadRequest).onAdReady(wrapper)
            ad.waterfall?.let {
                it.checkWaterfall(request)
            }
        } else {
            // An ad without native assets is reported as failed and destroyed.
            AdapterRegistry.handleLoadFailure(request, ad, AdError(0, "Loaded but Ad assets is nil"))
            loaderImpl.destroy(ad)
        }
    }
}
