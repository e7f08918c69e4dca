/*
 * Starts an InMobi interstitial load in its constructor and hands the results to an
 * InMobiInterstitialListener whose state it sets. A bidding request without markup only
 * prefetches. The bid comes back through the listener, and loadContent later loads the prefetched
 * ad for the winning request.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationBiddingRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.base.AdExecutor
import com.inmobi.ads.InMobiInterstitial

internal class InMobiInterstitialAd(
    request: AdLoadRequest,
    placement: Long
) : BaseMediationAd(), BiddingAd, BidEventListener {

    private val adListener = InMobiInterstitialListener()
    private val interstitial: InMobiInterstitial

    /**
     * The listener must hold the request and this ad before loading starts, since its callbacks
     * read both.
     */
    init {
        adListener.pendingRequest = request
        adListener.loadedAd = this

        // This throws if no application context is available.
        val context = AdServices.contextService.getApplication()!!

        interstitial = InMobiInterstitial(context, placement, adListener)
        interstitial.setExtras(InMobiBridge.buildRequestParams(request))

        val markup = request.markup

        // Markup is checked before the bidding check, so a bidding request that carries markup is
        // loaded directly.
        if (markup != null) {
            revenuePrecision = 1
            interstitial.load(markup.toByteArray())
        } else if (request is MediationBiddingRequest) {
            revenuePrecision = 1
            interstitial.getPreloadManager().preload()
        } else {
            revenuePrecision = 2
            interstitial.load()
        }
    }

    override fun getBidResponse(): String {
        return "Not used"
    }

    override fun loadContent(request: AdLoadRequest, price: Double, bidsCount: Int) {
        // Replacing the pending request makes onAdLoadSucceeded complete this request rather than
        // the earlier bidding one.
        adListener.pendingRequest = request
        // (InMobiLoadTask 0) loads the preloaded ad.
        AdExecutor.post { interstitial.getPreloadManager().load() }
    }

    override fun sendLossNotice(operation: Int, reason: Int, price: Double) {
        // Not used
    }
}
