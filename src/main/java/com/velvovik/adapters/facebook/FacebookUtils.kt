/*
 * Shared helpers for the Audience Network adapters. One translates SDK error codes into mediation
 * errors, and one copies an optional watermark into the ad's hints.
 */
package com.velvovik.adapters.facebook

import errors.AdError as AdError2
import com.velvovik.internal.content.ExtrasStore
import com.velvovik.mediation.core.MediationRequest
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.ExtraHints

// Maps Audience Network error codes to mediation errors
internal fun AdError.convertError(): AdError2 = when (errorCode) {
    1000 -> AdError2.NO_CONNECTION
    1001 -> AdError2.NO_FILL
    7001 -> AdError2.NOT_READY
    // Code 7003 becomes an error with code 10 that keeps the SDK message; any unlisted code
    // becomes code 0.
    7003 -> AdError2(10, errorMessage)
    else -> AdError2(0, errorMessage)
}

internal fun Ad.applyWatermark(request: MediationRequest) {
    // The request must also be an ExtrasStore, or the cast throws.
    val watermark = (request as ExtrasStore).getStringParameter("meta_watermark")
    // No hints are set when the parameter is absent.
    if (watermark != null) {
        setExtraHints(ExtraHints.Builder()
            .mediationData(watermark)
            .build())
    }
}
