/*
 * A bidding unit takes a bid from one source, caches the loaded ad for a limited time, and later
 * either loads its content as the auction winner or drops it after a loss notice.
 * BiddingController calls requestBid to start a bid, reads the cached price through isReady and
 * request.costPerMille, then calls notifyLoss or loadContent. onAdLoaded stores the price, markup
 * and expiry that these later calls check, with expireTime 0 meaning no deadline.
 */
package com.velvovik.internal.bidding

import android.util.Log
import logging.AdLog
import com.bumptech.glide.NetworkCatalog
import com.velvovik.internal.content.ContentException
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.ExtrasStore
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.main.AdMediationGroup
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.RetainableAd
import com.velvovik.sdk.base.AdExecutor
import errors.AdError

open class BidUnit(
    mediation: SourceSettings,
    request: AdLoadRequest
) : BidBase(mediation, request) {

    override fun requestBid(mainRequest: AdLoadRequest, auctionId: String, bidFloor: Double) {
        // Floor and markup are reset even when a request is already pending; the state check comes
        // after, so a repeated call does not restart the adapter.
        val bidRequest = request as BidRequest2
        bidRequest.costPerMille = bidFloor
        bidRequest.markup = null
        if (state == 10) {
            return
        }
        lastError = null
        ad = null
        // BiddingController.isComplete treats any unit in state 10 as unanswered, which keeps the
        // round open until this request reports back.
        state = 10
        request.copyFrom(mainRequest)
        request.setCallback(this)
        request.initAdapter()
    }

    final override fun isReady(): Boolean {
        if (super.isReady()) {
            if (expireTime == 0L || expireTime > System.currentTimeMillis()) {
                return true
            }
            // An expired cached bid is reported to its listener, sent a loss notice with code 102
            // and destroyed, so this call returns false.
            ad?.let {
                it.listener?.onAdExpired(it)
                if (it is BiddingAd) {
                    try {
                        it.sendLossNotice(102, 33, 0.0)
                    } catch (ignored: Throwable) {
                        AdLog.logMessage(
                            this,
                            "Notice loss on expire ${Log.getStackTraceString(ignored)}",
                            Log.ERROR
                        )
                    }
                }
                destroyAd()
            }
        }
        return false
    }

    final override fun getRevenuePrecision(): Int {
        return ad?.revenuePrecision ?: 0
    }

    final override fun setRevenuePrecision(value: Int) {
        ad?.revenuePrecision = value
    }

    final override fun destroyAd() {
        // Clearing markup sends the next BidRequest2.requestAd back to the bid-fetch path, and the
        // zero price and expiry drop any cached bid.
        request.markup = null
        request.costPerMille = 0.0
        expireTime = 0L
        super.destroyAd()
    }

    final override fun notifyLoss(
        reason: Int,
        adSourceId: Int,
        clearingPrice: Double
    ) {
        val ad = ad as? BiddingAd ?: return
        if (isInProgress) {
            AdLog.logMessage(this, "Operation Notice Loss not applied", Log.DEBUG)
            return
        }
        // Codes of 100 and above leave an unexpired cached bid in place, except for sources 8 and
        // 1; for example, reason 103 from onWinner on an unexpired bid from source 5 sends
        // nothing.
        if (reason >= 100
            && expireTime != 0L
            && data.source.id != 8
            && data.source.id != 1
            && expireTime >= System.currentTimeMillis()
        ) return
        if (AdLog.isLoggable(this, Log.DEBUG)) {
            AdLog.logMessage(
                this,
                "${ad.sourceName}: Loss notice reason $reason, won ${NetworkCatalog.findById(adSourceId).name}:${"$" + AdServices.priceFormat.format(clearingPrice)}",
                Log.DEBUG
            )
        }
        try {
            ad.sendLossNotice(reason, adSourceId, clearingPrice)
        } catch (ignored: Throwable) {
            AdLog.logMessage(this, "Loss notice ${Log.getStackTraceString(ignored)}", Log.ERROR)
        }
        destroyAd()
    }

    /**
     * The parameter request is the callback's argument, while this.request is the unit's own
     * BidRequest2.
     */
    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        val price = ad.costPerMille
        this.request.costPerMille = price
        if (price <= 0.0) {
            // Encrypted bid price: fall back to the floor configured for this bidding source
            val adapter = AdRequestFactory.findAdapter((request as ContentRequest).casId)
            val adapterState = adapter?.binding
            if (adapterState != null) {
                val sourceId = ad.sourceId
                val format = (request as AdLoadRequest).format
                val sources = adapterState.group.sources
                var predefinedPrice: Float? = null
                // The first source with this source id, a label ending in Bid and a non-null entry
                // at its index in the format's floor row supplies the price.
                for (i in sources.indices) {
                    val source = sources[i]
                    if (source.source.id == sourceId && source.label.endsWith("Bid")) {
                        predefinedPrice = adapterState.group.floors[format.index]?.getOrNull(i)
                        if (predefinedPrice != null) {
                            break
                        }
                    }
                }
                if (predefinedPrice != null) {
                    if (AdLog.isLoggable(this, Log.WARN)) {
                        AdLog.logMessage(
                            this,
                            "${ad.sourceName}: Loaded encrypted price so used predefined value $predefinedPrice",
                            Log.WARN
                        )
                    }
                    ad.costPerMille = predefinedPrice.toDouble()
                    ad.revenuePrecision = 3
                    this.request.costPerMille = ad.costPerMille
                    ad.extras?.let {
                        (it as ExtrasStore).setParameter(1, "cas_bid_unknown")
                    }
                }
            }
            // Without a positive price, reported or predefined, the bid fails with code 9 and no
            // markup or expiry is stored.
            if (this.request.costPerMille <= 0.0) {
                failBid(9)
                return
            }
        }
        this.request.markup = (ad as? BiddingAd)?.bidResponse ?: "Not Used"
        // With MAX_EXPIRE_TIME at 5, the deadline is now plus 300000 ms; the markup set just
        // above, which is Not Used for ads with no bid response, switches requestAd to the content
        // path.
        expireTime = System.currentTimeMillis() + (BiddingController.MAX_EXPIRE_TIME * 60000)
        super.onAdLoaded(request, ad)
    }

    final override fun loadContent(request: AdLoadRequest, price: Double, winnerTag: Int) {
        val ad = ad
        // A unit still in progress or holding no ad rejects the load through the given request's
        // error callback.
        if (isInProgress || ad == null) {
            request.onError(AdError(0, "Operation Load ad Content not applied"))
            return
        }
        state = 10
        // The clearing price is the higher of the value set by onWinnerChanged and the price
        // passed in; if it is still below 0.0001, then 80% of this unit's bid is used, so a 2.50
        // bid clears at 2.00.
        if (clearingPrice < price) {
            clearingPrice = price
            winSource = winnerTag
        }
        if (clearingPrice < 0.0001) {
            clearingPrice = this.request.costPerMille * 0.8
        }
        if (AdLog.isLoggable(this, Log.DEBUG)) {
            AdLog.logMessage(
                this,
                "${ad.sourceName}: Won notice ${"$" + AdServices.priceFormat.format(this.request.costPerMille)}, clearing price ${"$" + AdServices.priceFormat.format(
                    clearingPrice
                )} from ${NetworkCatalog.findById(winSource).name}",
                Log.DEBUG
            )
        }
        expireTime = 0L
        var destroy = true
        // The ad is detached before loading, so the final destroyAd runs with no ad held here; a
        // RetainableAd stays attached in state 11 instead.
        this.ad = null
        if (ad is RetainableAd) {
            state = 11
            this.ad = ad
            destroy = false
        }
        request.mediation = data

        if (ad is BiddingAd) {
            // load_timeout is scaled by 1000 and scheduled on the request after any earlier
            // schedule is cancelled.
            val loadTimeout = data.source.config.getIntParameter(50, "load_timeout") * 1000
            request.cancel()
            AdExecutor.schedule(loadTimeout, request)
            try {
                if (ad is BidEventListener) {
                    request.getCallback()?.onLoaderCreated(request, ad)
                }
                ad.loadContent(request, clearingPrice, winSource)
            } catch (ignored: Throwable) {
                destroyAd()
                val error = ContentException("Load ad content exception", ignored)
                setErrorPenalty(error, false)

                request.onError(error)
                return
            }
        } else {
            // An ad that is not a BiddingAd is handed to the request directly, with no timeout
            // scheduled.
            request.onAdLoaded(ad, null)
        }
        if (destroy) {
            destroyAd()
        }
    }
}
