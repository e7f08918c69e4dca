/*
 * Turns the stored gdpr and ccpa codes and the age setting into the answers PrivacyInfo callers
 * expect, with null where nothing is known.
 */
package com.velvovik.internal.services

import com.velvovik.mediation.PrivacyInfo

/**
 * The user's privacy state. gdpr and ccpa are the stored flags (privacy_gdpr, privacy_ccpa):
 * gdpr 1 accepted, 2 declined; ccpa 1 do not sell, 2 sale allowed; 0 unknown.
 */
class ConsentInfo : PrivacyInfo {
    @JvmField var gdpr = 0
    @JvmField var ccpa = 0
    /** The privacy regulation of the user's region: "gdpr", "ccpa", another name, or null unknown. */
    var geography: String? = null
    /** 1 when the app disabled the consent flow. */
    var status = 0

    /** Consent can be asked because GDPR applies. */
    val isAvailable: Boolean
        get() = geography == "gdpr"

    /** The flow's result when no dialog is needed: the stored answer (1, 2), 3 a CMP's ccpa only, 0 not yet. */
    val resultCode: Int
        get() = if (gdpr != 0) gdpr else if (ccpa != 0) 3 else 0

    /** 1 when personal data (such as the advertising id) may not be used. */
    val consentRestriction: Int
        get() = if (gdpr == 2 || coppa() == true) 1 else 0

    /**
     * networkId is ignored: every network gets the same gdpr-based answer.
     */
    override fun getConsent(networkId: Int): Boolean? = when (gdpr) {
        1 -> true
        2 -> false
        else -> null
    }

    /**
     * Reads the global settings, so every instance reports the same COPPA state.
     */
    override fun coppa(): Boolean? = when (AdServices.settings.ageRestriction) {
        1 -> true
        2 -> false
        else -> null
    }

    /** The user opted out of the sale of personal data (ccpa): true, false, or null when unknown. */
    fun getDoNotSell(): Boolean? = when (ccpa) {
        1 -> true
        2 -> false
        else -> null
    }

    /** The IAB US privacy string: the CMP's, else one built from the ccpa flag. */
    fun usPrivacyString(): String? = AdServices.gppData.uspString ?: when (ccpa) {
        // With ccpa 1 the built string is 1YYN and with ccpa 2 it is 1YNN. A non-null CMP string
        // always takes precedence over both.
        1 -> "1YYN"
        2 -> "1YNN"
        else -> null
    }
}
