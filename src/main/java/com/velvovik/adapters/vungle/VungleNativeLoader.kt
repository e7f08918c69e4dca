/*
 * Waits for a Vungle native ad load and turns its outcome into a mediation result. The caller sets
 * nativeAd and loadCallback before the load finishes. On success the ad is wrapped in
 * VungleNativeAd, which takes over as its listener; on failure the request receives the error.
 * Both fields are cleared after the first outcome.
 */
package com.velvovik.adapters.vungle

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseAdListener
import com.vungle.ads.NativeAd
import com.vungle.ads.VungleError

internal class VungleNativeLoader : BidEventListener, BaseAdListener {

    var nativeAd: NativeAd? = null
    var loadCallback: MediationNativeAdRequest? = null

    override fun onAdClicked(baseAd: BaseAd) {
        // Informational message
    }

    override fun onAdEnd(baseAd: BaseAd) {
        // Informational message
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        loadCallback?.let {
            (it as AdLoadRequest).onError(toAdError(adError))
        }
        loadCallback = null
        nativeAd = null
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        // Informational message
    }

    override fun onAdImpression(baseAd: BaseAd) {
        // Informational message
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        // Informational message
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        val request = loadCallback
        // Both the request and the ad must still be set; otherwise the event is ignored.
        if (request == null) return
        val nativeAd = nativeAd
        if (nativeAd == null) return
        loadCallback = null
        this.nativeAd = null

        val nativeAdWrapper = VungleNativeAd(nativeAd)
        nativeAdWrapper.creativeId = nativeAd.creativeId
        // Moving the listener to the wrapper sends later click and impression events there instead
        // of to this loader.
        nativeAd.adListener = nativeAdWrapper
        (request as AdLoadRequest).onAdReady(nativeAdWrapper)
    }

    override fun onAdStart(baseAd: BaseAd) {
        // Informational message
    }
}
