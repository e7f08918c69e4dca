package com.velvovik.internal.consent

import ads.dispatch.TaskRunnable
import app.util2.AdLog
import com.velvovik.adapters.exchange.rendering.models.ConsentInfoModel
import com.velvovik.internal.main.AdMediationGroup
import com.velvovik.internal.main.SettingsReader
import com.velvovik.mediation.MediationLogger
import com.velvovik.sdk.base.AdExecutor
import core.GroupsBinding

internal class ConsentFlow : MediationLogger, SettingsReader {

    private var consentDialog: ConsentPlatform? = null

    private var flowStatus = 0
    private var pending = false

    private var consentPlatform: Int = 0
    private var consentInfo: ConsentInfoModel? = null

    override val logTag: String
        get() = "Consent Flow"

    override fun readSettings(services: GroupsBinding) {
        (services.group as AdMediationGroup).settingsJson?.apply {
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
        AdLog.logMessage(this, "Status: $text", 3)
    }
}
