/*
 * Every callback names its request, so one callback can track several loads; as a MediationLogger,
 * it also supplies the log tag.
 */
package com.velvovik.mediation.api

import com.velvovik.mediation.MediationLogger
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import errors.AdError

/** Receives the result of one load request. */
interface AdLoadCallback : MediationLogger {
    /** The adapter returned its loader for the request (null when it has none). */
    fun onLoaderCreated(request: MediationRequest, loader: BidEventListener?)

    /**
     * Success hands back the ad built for that request.
     */
    fun onAdLoaded(request: MediationRequest, ad: MediationAd)

    fun onLoadFailed(request: MediationRequest, error: AdError)
}
