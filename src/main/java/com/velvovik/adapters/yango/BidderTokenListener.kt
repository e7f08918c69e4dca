/*
 * Forwards Yandex bidder-token results to a bid request: a loaded token becomes collected signals,
 * and a failure becomes error code 0 carrying the SDK's reason.
 */
package com.velvovik.adapters.yango

import com.velvovik.internal.content.nativead.AdLoadRequest as BidRequest
import errors.AdError as AdError2
import com.yandex.mobile.ads.common.BidderTokenLoadListener

internal class BidderTokenListener(val request: BidRequest) : BidderTokenLoadListener {

    override fun onBidderTokenFailedToLoad(failureReason: String) {
        request.onError(AdError2(0, failureReason))
    }

    override fun onBidderTokenLoaded(bidderToken: String) {
        request.onSignalsCollected(bidderToken)
    }
}
