/*
 * Caches IAB TCF, US privacy and GPP values from SharedPreferences as change notifications arrive,
 * one key at a time. A recognized key updates only its own field, a null key resets them all, and
 * unrelated keys are ignored. Fields change only through these notifications, so they keep their
 * defaults of 0 or null until their key is delivered.
 */
package com.velvovik.internal.consent

import android.util.Log
import android.content.SharedPreferences
import logging.AdLog
import com.velvovik.internal.services.AdServices

class GppData : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The integer fields fall back to 0 when their key is missing.
     */
    var policyVersion = 0
    var tcString: String? = null
    var uspString: String? = null
    var purposeConsents: String? = null
    var gdprApplies: Boolean? = null
    var cmpSdkVersion: Int = 0
    var cmpSdkId: Int = 0
    var gppString: String? = null
    var gppSectionIds: IntArray? = null

    /**
     * Splits on '_' and drops parts that are not integers, so "2_7" gives [2, 7] and "2_x_8" gives
     * [2, 8]. A missing key sets null, not an empty array.
     */
    private fun readGppSid(sharedPref: SharedPreferences) {
        gppSectionIds = sharedPref.getString("IABGPP_GppSID", null)?.let { text ->
            logDebug(text, "IABGPP_GppSID")
            text.split('_').mapNotNull { it.toIntOrNull() }.toIntArray()
        }
    }

    override fun onSharedPreferenceChanged(sharedPref: SharedPreferences, key: String?) {
        when (key) {
            // Android passes a null key when the preferences are cleared. This resets the TCF, USP
            // and GPP fields.
            null -> {
                purposeConsents = null
                tcString = null
                uspString = null
                policyVersion = 0
                cmpSdkVersion = 0
                cmpSdkId = 0
                gdprApplies = null
                gppString = null
                gppSectionIds = null
            }
            "IABTCF_TCString" -> {
                // getString returns null for a removed key, so removing a string key clears its
                // field.
                tcString = sharedPref.getString(key, null)
                logDebug(tcString, key)
            }
            "IABTCF_PurposeConsents" -> {
                purposeConsents = sharedPref.getString(key, null)
                logDebug(purposeConsents, key)
            }
            "IABTCF_PolicyVersion" -> {
                policyVersion = sharedPref.getInt(key, 0)
                logDebug(policyVersion, key)
            }
            "IABTCF_CmpSdkVersion" -> {
                cmpSdkVersion = sharedPref.getInt(key, 0)
                logDebug(cmpSdkVersion, key)
            }
            "IABTCF_CmpSdkID" -> {
                cmpSdkId = sharedPref.getInt(key, 0)
                logDebug(cmpSdkId, key)
            }
            "IABUSPrivacy_String" -> {
                uspString = sharedPref.getString(key, null)
                logDebug(uspString, key)
            }
            "IABGPP_HDR_GppString" -> {
                gppString = sharedPref.getString(key, null)
                logDebug(gppString, key)
            }
            "IABGPP_GppSID" -> readGppSid(sharedPref)
            "IABTCF_gdprApplies" -> {
                // -1 marks a missing key, which becomes null. 1 becomes true, and 0 or any other
                // non-negative value becomes false.
                val value = sharedPref.getInt(key, -1)
                gdprApplies = if (value >= 0) value == 1 else null
                logDebug(gdprApplies, key)
            }
        }
    }

    companion object {

        /**
         * Maps a CMP id to a display name and never returns null; unlisted ids give "Unknown Id: "
         * followed by the id.
         */
        fun getCmpName(cmpId: Int): String {
            return when (cmpId) {
                2 -> "SFBX"
                3 -> "Liveramp"
                5 -> "Usercentrics"
                6 -> "Sourcepoint Dialogue"
                7 -> "Didomi"
                10 -> "Quantcast Choices"
                21 -> "Traffective"
                28 -> "Onetrust / Cookiepro"
                31 -> "Consentmanager"
                35 -> "BurdaForward GmbH"
                76 -> "Sibbo"
                90 -> "Commanders Act"
                123 -> "Iubenda"
                171 -> "Viber Media"
                300 -> "Google UMP"
                303 -> "Impala"
                306 -> "mobile.de"
                309 -> "Kleinanzeigen"
                318 -> "Seven.One Entertainment"
                348 -> "Outfit7"
                397 -> "Autoscout24"
                else -> "Unknown Id: $cmpId"
            }
        }

        /**
         * Writes a verbose line only when AdServices.isDebug() is true.
         */
        private fun logDebug(value: Any?, key: String) {
            if (AdServices.isDebug()) {
                AdLog.logMessage(AdServices, "(D) $key: $value", Log.VERBOSE)
            }
        }
    }
}
