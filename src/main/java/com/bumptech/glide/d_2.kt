/*
 * Translates Bigo errors into the SDK's error codes. It also builds the mediation-info JSON for
 * Bigo loaders, defaulting the name and version when the request lacks them.
 */
package com.bumptech.glide

import com.velvovik.mediation.core.MediationRequest
import errors.AdError
import org.json.JSONObject

/** Bigo adapter helpers, under the names their callers use. (SDK helper, not part of Glide.) */
object d_2 {
    /** The SDK's error for a Bigo error: not initialized, an invalid request (code 10), else internal. */
    @JvmStatic
    fun Z(error: sg.bigo.ads.api.AdError): AdError = when (error.code) {
        // Maps to the shared NOT_INITIALIZED value, so Bigo's message is not kept; the other
        // branches carry it.
        sg.bigo.ads.api.AdError.ERROR_CODE_UNINITIALIZED -> AdError.NOT_INITIALIZED
        sg.bigo.ads.api.AdError.ERROR_CODE_INVALID_REQUEST -> AdError(10, error.message)
        else -> AdError(0, error.message)
    }

    /** The mediation info a Bigo loader carries: the mediation's name and version. */
    @JvmStatic
    fun a0(request: MediationRequest): String? = JSONObject()
        .put("mediationName", request.getParameter("cas_mediation")?.toString() ?: "cas")
        .put("mediationVersion", request.getParameter("cas_mediation_sdk_ver")?.toString() ?: "4.6.3")
        .toString()
}
