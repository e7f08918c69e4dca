/*
 * Runs a Mintegral header bid as soon as it is constructed and passes the result to the mediation
 * request. The constructor creates a BidManager, registers this object as its listener and starts
 * the bid. The first of onSuccessed or onFailed reports to the AdLoadRequest and clears request,
 * so any later callback does nothing. The stored BidResponsed supplies the bid token and is used
 * once more, for either the win notice in loadContent or the loss notice in sendLossNotice.
 */
package com.velvovik.adapters.mintegral

import android.app.Application

import com.bumptech.glide.c_2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationBiddingRequest
import com.velvovik.sdk.AdFormat

import com.mbridge.msdk.mbbid.common.BidResponsedEx
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams

import errors.AdError as AdError2

internal class MBBidAd(
    request: MediationBiddingRequest,
    bidRequestParams: CommonBidRequestParams,
    private val unitId: String
) : BaseMediationAd(), BiddingAd, BidEventListener, BidListennning {

    /**
     * Every request passed in must be an AdLoadRequest, or construction throws ClassCastException.
     */
    private val settings: AdFormat = (request as AdLoadRequest).format
    /**
     * The !! throws at construction if the context service has no application.
     */
    private val application: Application = AdServices.contextService.getApplication()!!
    private var bidResponse: BidResponsed? = null
    private var request: MediationBiddingRequest? = request

    /**
     * Property initializers run in declaration order before this block, so settings and
     * application are set before the bid starts.
     */
    init {
        BidManager(
            bidRequestParams
        ).apply {
            setBidListener(this@MBBidAd)
            bid()
        }
    }

    override fun destroy() {
        super.destroy()
        bidResponse = null
        request = null
    }

    override fun getBidResponse(): String? {
        return bidResponse?.bidToken
    }

    override fun sendLossNotice(
        lossWinner: Int, auctionType: Int, biddingPrice: Double
    ) {
        // A lossWinner of 2 reports bidWinButNotShow, and any other value, such as 1, reports
        // bidPriceNotHighest.
        val lossCode = if (lossWinner == 2) BidLossCode.bidWinButNotShow()
        else BidLossCode.bidPriceNotHighest()
        bidResponse?.sendLossNotice(application, lossCode)
        // Clearing the response means a later loadContent or repeated loss call sends no further
        // notice.
        bidResponse = null
    }

    override fun onFailed(msg: String?) {
        (request as AdLoadRequest?)?.onError(
            c_2.F(msg)
        )
        // Clearing request makes a later onSuccessed skip its whole body.
        request = null
    }

    override fun onSuccessed(bidResponse: BidResponsed?) {
        request?.let {
            // Clearing before reporting means only the first callback reaches the listener.
            request = null
            if (bidResponse == null) {
                (it as AdLoadRequest).onError(AdError2(0, "Loaded null bid response"))
                return
            }
            this.bidResponse = bidResponse
            // The price is parsed from the response, so "1.25" gives 1.25 and an unparsable value
            // gives 0.0 instead of failing the load.
            costPerMille = try {
                bidResponse.price.toDouble()
            } catch (e: Throwable) {
                0.0
            }
            // Only the BidResponsedEx subtype carries a creative id.
            if (bidResponse is BidResponsedEx) {
                creativeId = bidResponse.cid
            }
            revenuePrecision = 1
            (it as AdLoadRequest).onAdLoaded(this, null)
        }
    }

    override fun loadContent(request: AdLoadRequest, biddingPrice: Double, auctionSize: Int) {
        // The win notice goes out only if no loss notice has already cleared the response.
        bidResponse?.sendWinNotice(application)
        // For example, a label of "banner" gives "banner_placement".
        val placementId = settings.getLabel() + "_placement"
        request.unitId = unitId
        request.setParameter(placementId, "placement_id")
        request.startLoad()
    }
}
