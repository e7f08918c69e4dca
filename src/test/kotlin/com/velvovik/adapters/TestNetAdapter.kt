/*
 * Implements an RTB mediation adapter whose behaviour is set by unit ids, so tests can make the
 * core load, fail, bid or lose without a live network. Loads record their unit id in a shared
 * list, and bids are parsed from the unit. Both ad classes only store what the core hands them,
 * leaving the test to drive shows and read loss notices.
 */
package com.velvovik.adapters

import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationBiddingRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationScreenAd
import com.velvovik.mediation.core.MediationScreenAdRequest
import com.velvovik.mediation.core.RtbMediationAdapter
import errors.AdError
import java.util.Collections

/**
 * The tests' ad network "TestNet", found by the registry under its class name. A load's unit id
 * says what it gives: "fill" an ad, "error:<code>" that error; bid markup loads as an ad. A bid
 * fetched for unit "bid:<price>" is that price ("bid:<price>:<code>": its won content fails with
 * that error code); signals of a unit are "sig-<unit>".
 */
class TestNetAdapter : RtbMediationAdapter() {
    override fun getAdapterVersion() = "1.0.0"

    override fun getSDKVersion() = "1.0"

    /**
     * Reports success at once; the request must be an AdConfig, or the cast throws.
     */
    override fun initAds(request: InitRequest) {
        (request as AdConfig).onInitSucceeded()
    }

    override fun collectSignals(request: MediationRequest) {
        (request as AdLoadRequest).onSignalsCollected("sig-" + request.unitId)
    }

    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener? {
        // Recorded before any check, so units that match no case are still listed.
        loads.add(request.unitId)
        val markup = request.markup
        val parts = request.unitId.split(':')
        // Markup takes precedence over the unit id. Only the part before the first colon is
        // tested, so "fill:x" also fills and "error:3" fails with code 3. Any other unit gets no
        // callback at all.
        when {
            markup != null -> request.onAdLoaded(TestAd(markup))
            parts[0] == "fill" -> request.onAdLoaded(TestAd(null))
            parts[0] == "error" -> request.onError(AdError(parts[1].toInt(), null))
        }
        return null
    }

    override fun fetchAdBid(request: MediationBiddingRequest): BidEventListener? {
        val parts = request.unitId.split(':')
        // The unit needs a price after the first colon: "bid:2.5" gives a 2.5 bid, and "bid:2.5:7"
        // gives one whose won content fails with code 7. The first part is not checked.
        val bid = TestBid(parts[1].toDouble(), parts.getOrNull(2)?.toInt())
        (request as AdLoadRequest).onAdLoaded(bid, null)
        return null
    }

    /** A loaded ad priced by the request's floor (precision 2). */
    class TestAd(val markup: String?) : BaseMediationAd(), MediationScreenAd {
        var shownTo: MediationAdListener? = null

        init {
            // Precision 2, where a device bid uses 1.
            revenuePrecision = 2
        }


        override fun showScreen(listener: MediationAdListener) {
            // Only keeps the listener; a test calls the shown and dismissed callbacks itself.
            shownTo = listener
        }
    }

    /** A bid fetched on the device: it loads its ad into the winning request and keeps its loss notices. */
    class TestBid(price: Double, private val failCode: Int? = null) : BaseMediationAd(), BiddingAd {
        val losses = Collections.synchronizedList(ArrayList<String>())

        init {
            costPerMille = price
            revenuePrecision = 1
        }

        override fun getBidResponse() = "bid-markup"

        override fun loadContent(request: AdLoadRequest, clearingPrice: Double, winSource: Int) {
            // A fail code ends the load with that error and no ad.
            if (failCode != null) return request.onError(AdError(failCode, null))
            (request as MediationScreenAdRequest).onAdLoaded(TestAd("won at $clearingPrice"))
        }

        override fun sendLossNotice(reason: Int, winSource: Int, price: Double) {
            // Kept as reason:price, for example "2:4.0".
            losses.add("$reason:$price")
        }
    }

    /**
     * The load list is shared by the whole JVM and is not cleared here, so tests read it relative
     * to what earlier tests added.
     */
    companion object {
        /** Unit ids in the order they were asked to load. */
        val loads: MutableList<String> = Collections.synchronizedList(ArrayList())
    }
}
