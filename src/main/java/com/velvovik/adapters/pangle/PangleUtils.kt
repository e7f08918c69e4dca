/*
 * Two helpers for the Pangle adapter. One passes the loaded ad's extra info into the request's
 * extras, and the other turns Pangle error codes into AdError values and hands them to the
 * request.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.internal.content.ExtrasStore
import com.velvovik.mediation.core.MediationCallbacks
import com.velvovik.mediation.core.MediationRequest
import errors.AdError

/** Hands the loaded ad's creative id ("tag_id") to the request, which gives it to the delivered ad. */
internal fun applyLoadedAd(request: MediationRequest, ad: PangleAd) {
    // A missing tag_id is skipped; the cast requires the request to be an ExtrasStore and throws
    // otherwise.
    ad.getExtraInfo("tag_id")?.let { (request as ExtrasStore).setParameter(it.toString(), "cas_bid_crid") }
}

/** Reports a Pangle load error to the request, if it still waits for a result. */
internal fun reportLoadError(request: MediationCallbacks?, code: Int, message: String) {
    // With a null request the call does nothing.
    request?.onError(when (code) {
        PangleAd.ERROR_NOT_INITIALIZED -> AdError.NOT_INITIALIZED
        // An unknown slot is a configuration error.
        PangleAd.ERROR_INVALID_SLOT -> AdError(10, message)
        else -> AdError(0, message)
    })
}
