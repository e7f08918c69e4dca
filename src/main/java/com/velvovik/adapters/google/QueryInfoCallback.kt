/*
 * Forwards Google query info generation to the request, which must be an AdLoadRequest: a failure
 * becomes error code 0 with the message, and a success passes the query string as collected
 * signals.
 */
package com.velvovik.adapters.google

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationRequest
import com.google.android.gms.ads.query.QueryInfo
import com.google.android.gms.ads.query.QueryInfoGenerationCallback
import errors.AdError as AdError2

class QueryInfoCallback(
    val request: MediationRequest
) : QueryInfoGenerationCallback() {

    override fun onFailure(errorMessage: String) {
        (request as AdLoadRequest).onError(AdError2(0, errorMessage))
    }

    override fun onSuccess(queryInfo: QueryInfo) {
        (request as AdLoadRequest).onSignalsCollected(queryInfo.query)
    }
}
