/*
 * Acts as the shared MAX listener for the banner and fullscreen adapters. The request a subclass
 * stores in pendingRequest decides where a load result goes: to that request while it is set, or
 * to the ad listener once it is cleared. Info from a successful load is kept for later revenue
 * reports.
 */
package com.velvovik.adapters.applovin

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.bumptech.glide.c_2
import com.velvovik.adapters.applovin.core.AdapterRegistry
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRequestListener

internal abstract class AppLovinBaseAdListener : BaseMediationAd(), MediationRequestListener, MaxAdListener, MaxAdRevenueListener {

    protected var pendingRequest: MediationRequest? = null
    /**
     * This is set on each successful load and reused by onAdRevenuePaid, which has no request to
     * pass.
     */
    private var loadedInfo: MediationAd? = null

    override fun destroy() {
        super.destroy()
        pendingRequest = null
    }

    final override fun onAdLoadFailed(id: String, e: MaxError) {
        val doRequest = pendingRequest
        // While a request is pending, a failure belongs to the load. Subclasses clear the request
        // on success, so any later failure goes to the listener instead.
        if (doRequest != null) {
            (doRequest as AdLoadRequest).onError(e.mapError())
            e.waterfall?.let {
                it.checkWaterfall(doRequest)
            }
            pendingRequest = null
        } else {
            getListener()?.onAdFailed(this, e.mapError())
        }
    }

    final override fun onAdDisplayFailed(ad: MaxAd, e: MaxError) {
        getListener()?.onAdFailed(this, e.mapError())
    }

    override fun onAdLoaded(ad: MaxAd) {
        val doRequest = pendingRequest ?: run {
            Log.e("CAS.AI_C", "Invalid load state. Ad loaded but not request found")
            return
        }
        // Ad info is filled even when applyWinnerAd returns null, but the c_2 calls below run only
        // when there is a winner.
        loadedInfo = AdapterRegistry.applyWinnerAd(ad)
        AdapterRegistry.fillAdInfo(this, ad, loadedInfo, doRequest)
        if (loadedInfo != null) {
            c_2.B(ad)?.let { adImpl ->
                AdapterRegistry.sdk?.let { c_2.I(it, adImpl) }
            }
        }
        ad.waterfall?.let {
            it.checkWaterfall(doRequest)
        }
    }

    final override fun onAdClicked(ad: MaxAd) {
        getListener()?.onAdClicked(this)
    }

    final override fun onAdDisplayed(ad: MaxAd) {
    }

    final override fun onAdHidden(ad: MaxAd) {
        getListener()?.onAdDismissed(this)
    }

    final override fun onAdRevenuePaid(ad: MaxAd) {
        AdapterRegistry.fillAdInfo(this, ad, loadedInfo, null)
        // The paid impression.
        getListener()?.onAdImpression(this)
    }

}
