/*
 * Base class for a content load request that also acts as its own timeout. A caller supplies a
 * Handler through setHandler, and when run() fires, the request clears the handler and fails with
 * AdError2.TIMEOUT. onError logs the failure with its elapsed time and cancels any pending timeout
 * callback.
 */
package com.velvovik.internal.content

import android.os.Handler
import android.app.Activity
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.services.DeviceInfo
import com.velvovik.mediation.core.MediationCallbacks
import com.velvovik.sdk.base.AdUnit
import errors.AdError as AdError2
import logging.isLoggable
import logging.logMessage

abstract class ContentRequest(
    var casId: String
) : ExtrasStore(null), AdUnit, MediationCallbacks {

    var mediation: SourceSettings? = null

    final override val networkName: String
        get() = mediation?.label ?: ""

    /**
     * Zero until set, and elapsedTime reports 0 in that case rather than the time since the epoch.
     */
    var loadStartTime = 0L
    val elapsedTime: Long
        get() = if (loadStartTime > 0) System.currentTimeMillis() - loadStartTime
        else 0

    private var timeoutHandler: Handler? = null

    fun requireActivity(): Activity? {
        val activity = AdServices.contextService.activity
        // Reports error 13 to this request when no activity is current, and still returns null.
        if (activity == null) onError(AdError2(13, null))
        return activity
    }

    override fun onError(error: AdError2) {
        val errorCode = error.code
        // Codes 10 and 8 and any ContentException log at level 5; other errors log at level 2.
        val logLevel = if (errorCode == 10
                || errorCode == 8
                || error is ContentException
            ) 5 else 2

        if (isLoggable(logLevel)) {
            logMessage("Failed: $error [$elapsedTime ms]", logLevel)
        }
        cancel()
    }

    override fun getServices(): DeviceInfo = AdServices.deviceInfo

    final override fun cancel() {
        // Removes this request's timeout callback from the handler before forgetting the handler.
        timeoutHandler?.removeCallbacks(this)
        timeoutHandler = null
    }

    final override fun setHandler(handler: Handler?) {
        timeoutHandler = handler
    }

    final override val allowedNetworks: Set<*>
        get() {
            val set = super.allowedNetworks
            val source = mediation ?: return set
            val sourceAllowed = source.allowedNetworks ?: return set

            // Union of the inherited set and the source's set; the inherited set alone is returned
            // when there is no source or it has no set.
            val combined = HashSet<Any?>(set)
            combined.addAll(sourceAllowed)
            return combined
        }

    final override fun isScheduled() = timeoutHandler != null


    final override fun run() {
        // Cleared first so that isScheduled() is already false while onError runs.
        timeoutHandler = null
        onError(AdError2.TIMEOUT)
    }
}
