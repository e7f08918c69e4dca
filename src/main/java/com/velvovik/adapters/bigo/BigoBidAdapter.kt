/*
 * Bridges a Bigo ad load to the mediation layer for both bidding and non-bidding requests. The
 * Bigo SDK calls onAdLoaded or onError for a load, and that first callback consumes the held
 * request, so later callbacks find null. For a bidding request the AdBid and the converted ad are
 * stored and the adapter itself is reported as loaded. The mediation layer then calls loadContent
 * when the bid wins, which notifies the win and hands the stored ad over, or sendLossNotice when
 * it loses. Subclasses supply the conversion through toMediationAd and the final delivery through
 * attachAd.
 */
package com.velvovik.adapters.bigo

import android.util.Log
import com.bumptech.glide.NetworkCatalog
import com.bumptech.glide.d_2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationBiddingRequest
import com.velvovik.mediation.core.MediationRequest
import errors.AdError as AdError2
import logging.AdLog
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdBid
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener

internal abstract class BigoBidAdapter<T : Ad, W : MediationAd>(request: MediationRequest) : BaseMediationAd(),
    AdLoadListener<T>, BiddingAd, BidEventListener {

    /**
     * Cleared by the first load callback, so a result reaches this request at most once.
     */
    var request: MediationRequest? = request

    private var bidToken: String? = null

    override fun getBidResponse() = bidToken

    var bid: AdBid? = null
    var ad: W? = null

    abstract fun toMediationAd(ad: T): W

    abstract fun attachAd(request: MediationRequest, ad: W)

    /**
     * Also reports expired while no converted ad is held, such as before a bidding load succeeds
     * or after destroy, because a null ad makes the comparison true.
     */
    override fun isExpired(): Boolean = super.isExpired() || ad?.isExpired() != false

    override fun destroy() {
        super.destroy()
        // Dropping bid and ad makes a later loadContent fail with an error and makes isExpired
        // return true.
        bid = null
        ad = null
    }

    override fun sendLossNotice(reason: Int, network: Int, price: Double) {
        val client = bid
        if (client == null) {
            Log.e("CAS.AI", "Bigo Bid client is null")
        } else {
            // Map the mediation loss reason to the Bigo loss reason code
            val reasonCode = when (reason) {
                100 -> 100
                101, 102, 103 -> 101
                else -> 1
            }
            // Example: reason 102 is sent as 101 and reason 7 as 1, and networkName may give null
            // for the network name.
            client.notifyLoss(price, networkName(network), reasonCode)
        }
    }

    override fun loadContent(request: AdLoadRequest, price: Double, network: Int) {
        val client = bid
        if (client == null) {
            request.onError(AdError2(0, "Bid client is null"))
        } else {
            val ad = ad
            if (ad == null) {
                request.onError(AdError2(0, "Bid Ad is null"))
            } else {
                // The win is reported with the given price and network before the stored ad is
                // delivered through attachAd.
                client.notifyWin(price, networkName(network))
                attachAd(request, ad)
            }
        }
    }

    override fun onAdLoaded(ad: T) {
        val request = request
        // The request is taken and cleared before any other work, so a second load callback finds
        // none and only destroys its ad.
        this.request = null
        if (request == null) {
            runCatching { ad.destroy() }
            return
        }

        val isBidding = request is MediationBiddingRequest
        if (isBidding) {
            // With no bid price the ad is destroyed and the load fails with code 10, since there
            // is nothing to bid with.
            val price = ad.bid?.price
            if (price == null) {
                try {
                    ad.destroy()
                } catch (e: Throwable) {
                    AdLog.log(request, "Destroy ad failed " + Log.getStackTraceString(e), Log.WARN)
                }
                (request as AdLoadRequest).onError(AdError2(10, "Not bidding placement"))
                return
            }
            // getBidResponse returns this fixed token, while the AdBid itself is kept for the
            // later win or loss notice.
            bidToken = "Not used"
            bid = ad.bid
            revenuePrecision = 1
            costPerMille = price
        }

        // Conversion runs on both paths, and the creative id is copied onto both this adapter and
        // the converted ad.
        val mediationAd = toMediationAd(ad)
        creativeId = ad.creativeId
        mediationAd.creativeId = creativeId
        // A bidding ad is held until loadContent, with the same price and precision as this
        // adapter; a non-bidding ad is delivered at once through attachAd.
        if (isBidding) {
            this.ad = mediationAd
            mediationAd.revenuePrecision = revenuePrecision
            mediationAd.costPerMille = costPerMille
            (request as AdLoadRequest).onAdLoaded(this, null)
        } else {
            attachAd(request, mediationAd)
        }
    }

    override fun onError(error: AdError) {
        val request = request
        if (request != null) {
            (request as AdLoadRequest).onError(d_2.Z(error))
        }
        // Cleared after forwarding, so no later callback reaches the same request.
        this.request = null
    }

    companion object {
        /**
         * Ids 1, 5 and 14 map to fixed names and 32 to null; any other id is looked up in
         * NetworkCatalog, so an id of 7 takes the name stored for 7.
         */
        fun networkName(network: Int): String? {
            return when (network) {
                1 -> "Liftoff"
                5 -> "Applovin"
                14 -> "ironSource"
                32 -> null
                else -> NetworkCatalog.findById(network).name
            }
        }
    }
}
