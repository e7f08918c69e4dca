/*
 * Passes the result of a Google app open load to the waiting mediation request, wrapping a loaded
 * ad as a GoogleFullScreenAd of kind 1. The request is cleared on both outcomes, so it gets at
 * most one result. The bridge may be set by buildAdRequest when the load goes through the CAS
 * bridge.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdapterUtils
import com.velvovik.adapters.google.core.GadLoadBridge
import com.velvovik.adapters.google.core.GoogleAdInfoHolder
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.BidEventListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdLoader2 : AppOpenAd.AppOpenAdLoadCallback(),
    GoogleAdInfoHolder, BidEventListener {

    var callback: MediationAppOpenAdRequest? = null
    override var bridge: GadLoadBridge? = null

    override fun onAdFailedToLoad(error: LoadAdError) {
        (callback as AdLoadRequest?)?.onError(error.toAdError())
        callback = null
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        // A null request means a result was already delivered or none was set, so the ad is not
        // passed on.
        val loadRequest = callback ?: return
        callback = null
        val result = GoogleFullScreenAd(1)
        result.ad = ad
        // adWrapper takes whatever applyLoadedAd returns; destroy and the show callbacks later use
        // it.
        result.adWrapper = AdapterUtils.applyLoadedAd(result, this, ad.responseInfo, loadRequest)
        loadRequest.onAdLoaded(result)
    }
}
