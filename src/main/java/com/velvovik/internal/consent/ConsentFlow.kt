package com.velvovik.internal.consent

import android.util.Log
import ads.dispatch.TaskRunnable
import logging.AdLog
import com.velvovik.internal.main.AdMediationGroup
import com.velvovik.internal.main.MainAdapterBinding
import com.velvovik.mediation.MediationLogger
import com.velvovik.sdk.base.AdExecutor

/**
 * The consent flow: which platform asks (consentPlatform: 1 the simple GDPR dialog, 2 Google UMP),
 * the one asking now (consentDialog) and the last status. The listener hears each final status.
 */
class ConsentFlow : MediationLogger {

    var consentDialog: ConsentPlatform? = null

    var flowStatus = 0
    var pending = false

    var consentPlatform: Int = 0

    var listener: ((Int) -> Unit)? = null

    override val logTag: String
        get() = "Consent Flow"

    fun readSettings(services: MainAdapterBinding) {
        services.group.settingsJson?.apply {
            // A missing key, or missing settings JSON, keeps the current platform value.
            consentPlatform = optInt("consentPlatform", consentPlatform)
        }
    }

    fun requestConsent(kind: Int) {
        // Any previous dialog and pending flag are cleared before the new request is queued on the
        // executor.
        consentDialog = null
        pending = false
        AdExecutor.execute(TaskRunnable(kind, this))
    }

    /** The flow ended with the status: it is logged and handed to the listener. */
    fun onConsentFinished(status: Int) {
        logStatus(status)
        listener?.invoke(status)
    }

    private fun logStatus(status: Int) {

        // Any code not listed, including 10, is logged as "failed internal".
        val text = when (status) {
            3 -> "obtained"
            4 -> "not required"
            5 -> "unavailable"
            11 -> "no internet connection"
            12 -> "failed without UI Context"
            13 -> "failed due to another dialog already shown"
            else -> "failed internal"
        }
        AdLog.logMessage(this, "Status: $text", Log.DEBUG)
    }
}
