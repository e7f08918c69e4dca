/*
 * A pure function of the error code. Anything unlisted falls to code 0 and keeps errorMessage, as
 * the Pangle helper does.
 */
package com.velvovik.adapters.vungle

import com.vungle.ads.VungleError
import errors.AdError

// Maps Vungle errors to mediation errors, keeping the network message
internal fun toAdError(error: VungleError): AdError = when (error.code) {
    // The two shared constants carry no Vungle message.
    VungleError.SDK_NOT_INITIALIZED -> AdError.NOT_INITIALIZED
    VungleError.AD_NOT_LOADED -> AdError.NOT_READY
    // A wrong app id or placement is a configuration error.
    VungleError.INVALID_APP_ID, VungleError.PLACEMENT_NOT_FOUND -> AdError(10, error.errorMessage)
    else -> AdError(0, error.errorMessage)
}
