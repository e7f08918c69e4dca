/*
 * Passes the result of Vungle's bid token collection to the mediation request: a collected token
 * goes on as signals, and an error message becomes an AdError with code 0.
 */
package com.velvovik.adapters.vungle

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationRequest as BidRequest
import com.vungle.ads.BidTokenCallback
import errors.AdError

internal class VungleBidTokenCallback(
    private val request: BidRequest
) : BidTokenCallback {

    override fun onBidTokenCollected(bidToken: String) {
        (request as AdLoadRequest).onSignalsCollected(bidToken)
    }

    override fun onBidTokenError(errorMessage: String) {
        val error = AdError(0, errorMessage)
        (request as AdLoadRequest).onError(error)
    }
}
