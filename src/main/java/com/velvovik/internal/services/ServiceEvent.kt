/*
 * Carries one diagnostic's bit flags and context. Running it logs them as a single warning line,
 * so it can be handed to any executor.
 */
package com.velvovik.internal.services

import android.util.Log
import com.velvovik.sdk.AdFormat
import errors.AdError
import logging.AdLog

/**
 * A diagnostic about one ad or source: flags tell what happened (4 configuration error, 8 markup
 * failure, 16 content exception, 32 revenue drop, 64 revenue undisclosed, 128 show failure).
 */
class ServiceEvent(
    val flags: Int,
    val casId: String,
    val format: AdFormat? = null,
    val networkId: Int = -1,
    val trackingId: String? = null,
    val error: AdError? = null,
    val creativeId: String? = null
) : Runnable {
    override fun run() {
        // Absent parts print as empty text and a missing network as -1; flags print as a decimal
        // sum, such as 132 for 4 and 128.
        AdLog.log(
            AdServices,
            "Service event $flags [$casId ${format?.label ?: ""} net $networkId ${trackingId ?: ""} " +
                    "${creativeId ?: ""}] ${error ?: ""}",
            Log.WARN
        )
    }
}
