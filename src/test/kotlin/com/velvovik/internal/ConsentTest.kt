/*
 * Checks how the answers to the consent dialog, and the IAB consent keys the app already stored,
 * end up in the SDK's saved privacy flags. setUp writes IAB strings into the app's default
 * preferences, starts services, records every status the consent flow reports, and resets the
 * geography to "gdpr" with both flags at 0. Each test then either clicks a dialog button or calls
 * requestConsent directly. It waits for a status and reads the results from the preferences file
 * that prefs opens.
 */
package com.velvovik.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.TextView
import com.pro.best.active.group.app.R
import com.velvovik.internal.consent.GdprConsentDialog
import com.velvovik.internal.services.AdServices
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentTest {
    /**
     * A synchronized list, so the listener can add statuses from any thread while awaitUntil polls
     * it.
     */
    private val statuses = Collections.synchronizedList(ArrayList<Int>())
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = Robolectric.buildActivity(Activity::class.java).get().application
        // commit() writes synchronously, so the IAB keys are in place before startServices runs.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("IABTCF_PurposeConsents", "0110")
            .putString("IABUSPrivacy_String", "1YYN")
            .putString("IABGPP_HDR_GppString", "DBABMA~CPXxRfAPXxRfAAfKABENB")
            .putString("IABGPP_GppSID", "2_7")
            .commit()
        startServices()
        AdServices.consentFlow.listener = { statuses.add(it) }
        // The flags are set here because AdServices keeps its consent state across tests in the
        // same process.
        AdServices.consentInfo.geography = "gdpr"
        AdServices.consentInfo.gdpr = 0
        AdServices.consentInfo.ccpa = 0
    }

    private fun prefs() = app.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)

    /**
     * Shows the GDPR dialog on a freshly set-up activity, clicks the button with the given view id
     * and waits until the flow reports a status.
     */
    private fun answerDialog(button: Int) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val platform = GdprConsentDialog().apply { this.activity = activity }
        AdServices.consentFlow.consentDialog = platform
        platform.run()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(button)!!.performClick()
        awaitUntil { statuses.isNotEmpty() }
    }

    @Test
    fun acceptingTheGdprDialogStoresConsent() {
        answerDialog(R.id.cas_consent_accept)
        assertEquals(listOf(3), statuses)
        assertEquals(1, prefs().getInt("privacy_gdpr", 0))
        assertEquals(2, prefs().getInt("privacy_ccpa", 0))
        assertEquals(true, AdServices.consentInfo.getConsent(33))
    }

    @Test
    fun decliningTheGdprDialogStoresTheRefusal() {
        answerDialog(R.id.cas_consent_decline)
        assertEquals(2, prefs().getInt("privacy_gdpr", 0))
        assertEquals(1, prefs().getInt("privacy_ccpa", 0))
        assertEquals(1, AdServices.consentInfo.consentRestriction)
    }

    @Test
    fun anObtainedConsentIsReadFromTheIabKeys() {
        val gpp = AdServices.gppData
        assertEquals("DBABMA~CPXxRfAPXxRfAAfKABENB", gpp.gppString)
        assertArrayEquals(intArrayOf(2, 7), gpp.gppSectionIds)
        // Reporting status 3 here makes the flow derive both flags from the IAB keys stored in
        // setUp rather than from a dialog answer.
        AdServices.consentFlow.requestConsent(3)
        awaitUntil { statuses.isNotEmpty() }
        // Purpose consent '0' refuses, and the 'Y' opt-out of the US string forbids the sale.
        assertEquals(2, prefs().getInt("privacy_gdpr", 0))
        assertEquals(1, prefs().getInt("privacy_ccpa", 0))
        // Status 4 (not required) clears both flags.
        statuses.clear()
        AdServices.consentFlow.requestConsent(4)
        awaitUntil { statuses.isNotEmpty() }
        assertEquals(listOf(4), statuses)
        // The flag is removed from the preferences rather than written as 0.
        assertEquals(false, prefs().contains("privacy_gdpr"))
    }
}
