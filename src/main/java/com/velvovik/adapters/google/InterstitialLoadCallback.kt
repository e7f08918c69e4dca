/*
 * Receives Google interstitial load results and forwards them to the waiting mediation request. It
 * clears that request each time, so only the first result is delivered.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdapterUtils
import com.velvovik.adapters.google.core.GadLoadBridge
import com.velvovik.adapters.google.core.GoogleAdInfoHolder
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback : InterstitialAdLoadCallback(),
    GoogleAdInfoHolder, BidEventListener {

    @JvmField
    var listener: MediationInterstitialAdRequest? = null

    override var bridge: GadLoadBridge? = null

    override fun onAdFailedToLoad(error: LoadAdError) {
        listener?.run {
            // The converted error goes through AdLoadRequest.onError. The request must therefore
            // also be an AdLoadRequest, or the cast throws.
            val error2 = error.toAdError()
            (this as AdLoadRequest).onError(error2)
        }
        listener = null
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        val request = listener ?: return

        listener = null
        // The loaded ad is wrapped as GoogleFullScreenAd variant 2, and its response info is
        // linked to this callback before the request is told it loaded.
        val content = GoogleFullScreenAd(2)
        content.ad = ad
        content.adWrapper = AdapterUtils.applyLoadedAd(content, this, ad.responseInfo, request)

        request.onAdLoaded(content)
    }
}
