/*
 * Starts an SDK interstitial load from the constructor, passing this adapter as the load listener.
 * toMediationAd wraps a loaded InterstitialAd, and attachAd delivers the wrapper to the screen
 * request through onAdLoaded.
 */
package com.velvovik.adapters.bigo

import com.bumptech.glide.d_2
import com.velvovik.internal.content.nativead.AdLoadRequest as MediationRequestImpl
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationRequest
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.InterstitialAdLoader
import sg.bigo.ads.api.InterstitialAdRequest

internal class BigoInterstitialLoader(
    request: AdLoadRequest
) : BigoBidAdapter<InterstitialAd, BigoInterstitialAd>(request) {

    override fun toMediationAd(ad: InterstitialAd): BigoInterstitialAd = BigoInterstitialAd(ad)

    init {
        val adRequest = InterstitialAdRequest.Builder()
            .withSlotId(request.unitId)
        // Bid markup is attached only when present; with null or empty markup the request loads by
        // slot id alone.
        if (!request.markup.isNullOrEmpty()) {
            adRequest.withBid(request.markup)
        }
        InterstitialAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(d_2.a0(request))
            .build()
            .loadAd(adRequest.build())
    }

    override fun attachAd(request: MediationRequest, ad: BigoInterstitialAd) {
        (request as MediationRequestImpl).asScreenRequest().onAdLoaded(ad)
    }
}
