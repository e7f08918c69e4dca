/*
 * Runs the app's ad setup end to end under Robolectric. AdManagerHolder's manager starts the
 * mediation SDK with the bundled config, and a LocalServer that answers every bid with 204 makes
 * every interstitial load fail. The load callback added in start records each failure's time.
 * runFor steps the main looper in 10 ms slices while the SDK's threads work, and the tests read
 * retry gaps, consent results and load counts from those records. start must finish SDK init and
 * the consent flow before any test body runs. stop shuts the manager and the ads down so the next
 * test starts clean.
 */
package com.pro.best.active.group.app

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.group.ui.AdManagerHolder
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import com.velvovik.adapters.networkConfig
import com.velvovik.internal.LocalServer
import com.velvovik.internal.main.AdMediationGroup
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.source
import com.velvovik.sdk.AdFormat
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Collections

/**
 * The ad SDK as MyApplication starts it, with the shipped mediation config and no network that fills:
 * its exchange's bid endpoint answers no bid.
 */
@RunWith(RobolectricTestRunner::class)
class AdStartTest {
    private lateinit var activity: FragmentActivity
    /**
     * A synchronized list, because load callbacks fill it while the test's loops read it.
     */
    private val failures = Collections.synchronizedList(ArrayList<Long>())
    /**
     * Every request gets status 204 and an empty body, which the exchange reads as no bid.
     */
    private val noBids = LocalServer { _, _ -> 204 to "" }

    @Before
    fun start() {
        // Set first so that every bid request from the SDK goes to the local server.
        System.setProperty("cas.bid.url", noBids.url)
        // AdManagerHolder is a shared object that keeps its retry count between tests, so the
        // count is zeroed here.
        AdManagerHolder.retryCount = 0
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdManagerHolder.adManager.onAdLoadEvent.add(object : AdLoadCallback {
            override fun onAdLoaded(type: AdType) {}

            override fun onAdFailedToLoad(type: AdType, error: String?) {
                failures.add(SystemClock.uptimeMillis())
            }
        })
        // Waits up to 5 s of looper time for the main adapter to initialize and the consent flow
        // to stop pending.
        assertTrue(runFor(5000) { AdRequestFactory.getMainAdapter("YOUR_CAS_ID")?.isInitialized == true && !AdServices.consentFlow.pending })
        freshLoadQueues()
    }

    @After
    fun stop() {
        AdManagerHolder.adManager.stop()
        AdManagerHolder.destroyAds()
        noBids.close()
    }

    /**
     * Runs the main looper 10 ms a step while the SDK's threads work (so times read in callbacks are
     * a step apart at most); false when [ms] of its clock passed first.
     */
    private fun runFor(ms: Long, done: () -> Boolean = { false }): Boolean {
        // The deadline uses SystemClock, which idleFor advances, so a timeout counts looper time
        // rather than wall time.
        val end = SystemClock.uptimeMillis() + ms
        while (!done()) {
            if (SystemClock.uptimeMillis() >= end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // The short real sleep lets the SDK's background threads progress between looper
            // steps.
            Thread.sleep(2)
        }
        return true
    }

    @Test
    fun theManagerStartsWithTheShippedConfigAndTheConsentFlow() {
        val main = AdRequestFactory.getMainAdapter("YOUR_CAS_ID")!!
        // The shipped config serves interstitials and natives, and asks consent through Google UMP.
        assertTrue(main.controllers[AdFormat.INTERSTITIAL.index] != null && main.controllers[AdFormat.NATIVE.index] != null)
        assertEquals(2, AdServices.consentFlow.consentPlatform)
        // The UMP stand-in finds no consent required; the app's audience is no children.
        assertEquals(4, AdServices.consentFlow.flowStatus)
        assertEquals(false, AdServices.consentInfo.coppa())
        // Stopped right after the start: no interstitial loads.
        assertFalse(runFor(3000) { failures.isNotEmpty() })
    }

    @Test
    fun aFailedInterstitialIsRetriedAfter2To10SecondsThenTheCountResets() {
        AdManagerHolder.adManager.resumeAds()
        // Six failures means the first load plus five retries.
        assertTrue(runFor(40000) { failures.size == 6 })
        val gaps = failures.zipWithNext { a, b -> b - a }
        // Gaps grow by 2 s per retry. Each gap may come up to 100 ms early or nearly 1 s late,
        // which covers looper steps and thread delays.
        listOf(2000L, 4000L, 6000L, 8000L, 10000L).forEachIndexed { i, expected ->
            assertTrue("retry $i after ${gaps[i]} ms", gaps[i] in expected - 100 until expected + 1000)
        }
        assertEquals(0, AdManagerHolder.retryCount)
        // Once the count resets, no further load starts within the next 15 s.
        assertFalse(runFor(15000) { failures.size > 6 })
    }

    @Test
    fun stopCancelsTheScheduledRetryAndAShowRunsItsActionAtOnce() {
        AdManagerHolder.adManager.resumeAds()
        assertTrue(runFor(5000) { failures.size == 1 })
        AdManagerHolder.stopAds()
        assertFalse(runFor(5000) { failures.size > 1 })

        assertFalse(AdManagerHolder.isAdReady())
        var ran = false
        // With no ad ready the action runs synchronously, so ran is already true when the call
        // returns.
        AdManagerHolder.showAdOrRun(activity) { ran = true }
        assertTrue(ran)
    }

    @Test
    fun aCoreSourceFailingWithCode10LeavesTheCoreListAndTheAppHearsTheFailure() {
        val main = AdRequestFactory.getMainAdapter("YOUR_CAS_ID")!!
        // AppLovin MAX serves "Core" sources; a unit id one character short fails with code 10 (its
        // native unit is valid: the SDK keeps the units it starts with for later tests).
        val core = source(5, "AppLovin", "Core", JSONObject().put("inter_id", "0123456789abcde").put("native_id", "0123456789abcdef"))
        main.applyConfig(AdMediationGroup(networkConfig(listOf(core), AdFormat.INTERSTITIAL).put("gameId", "k".repeat(86))))
        try {
            AdManagerHolder.adManager.resumeAds()
            assertTrue(runFor(10000) { failures.isNotEmpty() })
            // The failing source was removed, leaving the interstitial group empty.
            assertEquals(emptyList<Any>(), main.binding.groups[AdFormat.INTERSTITIAL.index])
        } finally {
            // Restored in finally because the main adapter and its config outlive this test.
            main.applyConfig(AdMediationGroup(shippedConfig(activity)))
        }
    }

    /** The default preferences, where a CMP writes its IAB keys. */
    private fun iabPrefs() = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)

    @Test
    fun theSdksOwnConsentDialogShowsOverTheActivityAndKeepsADecline() {
        // gdprApplies 1 under the IAB TCF keys means GDPR applies, so consent has to be asked.
        iabPrefs().edit().putInt("IABTCF_gdprApplies", 1).commit()
        val main = AdRequestFactory.getMainAdapter("YOUR_CAS_ID")!!
        // consentPlatform 1 switches the flow to the SDK's own dialog.
        main.applyConfig(AdMediationGroup(shippedConfig(activity).put("settings", JSONObject().put("consentPlatform", 1))))
        try {
            // The manager's step once the configuration is read: the consent flow, then loads (stopped here).
            AdManagerHolder.adManager.run()
            assertTrue(runFor(5000) { ShadowDialog.getLatestDialog()?.isShowing == true })
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cas_consent_decline).performClick()
            // A decline is stored as privacy_gdpr 2 in the SDK's preferences.
            assertTrue(runFor(5000) { AdServices.getPreferences().getInt("privacy_gdpr", 0) == 2 })
            assertEquals(1, AdServices.consentInfo.consentRestriction)
            // The next start reads the stored flags and runs the flow again: the decline stays, no dialog.
            val dialog = ShadowDialog.getLatestDialog()
            AdServices.consentInfo.gdpr = AdServices.getPreferences().getInt("privacy_gdpr", 0)
            AdServices.consentInfo.ccpa = AdServices.getPreferences().getInt("privacy_ccpa", 0)
            AdManagerHolder.adManager.run()
            runFor(2000)
            assertSame(dialog, ShadowDialog.getLatestDialog())
            assertEquals(2, AdServices.getPreferences().getInt("privacy_gdpr", 0))
            assertEquals(1, AdServices.getPreferences().getInt("privacy_ccpa", 0))
            assertEquals(false, AdServices.consentInfo.getConsent(0))
        } finally {
            main.applyConfig(AdMediationGroup(shippedConfig(activity)))
            // consentInfo is shared across tests, so the geography found here is cleared.
            AdServices.consentInfo.geography = null
        }
    }

    @Test
    fun aCmpKeyWrittenAfterTheStartReachesTheNextBidRequest() {
        iabPrefs().edit().putInt("IABTCF_gdprApplies", 1).commit()
        try {
            AdManagerHolder.adManager.resumeAds()
            assertTrue(runFor(5000) { failures.isNotEmpty() })
            // The text after the first space of the first recorded request is parsed as the bid
            // request JSON.
            val request = JSONObject(noBids.requests.first().substringAfter(' '))
            // The OpenRTB regs.gdpr field carries the gdprApplies value that was written after
            // start.
            assertEquals(1, request.getJSONObject("regs").getInt("gdpr"))
        } finally {
            AdServices.consentInfo.geography = null
        }
    }

    @Test
    fun aFailedNativeLoadIsRetriedFiveTimes3SecondsApartThenStops() {
        val changes = ArrayList<Pair<Long, Int>>()
        AdManagerHolder.loadNativeAd(activity, FrameLayout(activity))
        assertTrue(runFor(30000) {
            // Records the time of each change in loadCount, so both the sequence and its spacing
            // can be checked.
            if (AdManagerHolder.loadCount != (changes.lastOrNull()?.second ?: 0)) {
                changes.add(SystemClock.uptimeMillis() to AdManagerHolder.loadCount)
            }
            changes.size == 6
        })
        assertEquals(listOf(1, 2, 3, 4, 5, 0), changes.map { it.second })
        // Each retry comes about 3 s after the previous one, allowing 100 ms early and just under
        // 1 s late.
        changes.zipWithNext { a, b -> b.first - a.first }.forEach { assertTrue("$it ms", it in 2900 until 4000) }
        // After the reset to 0, no new load starts within 10 s.
        assertFalse(runFor(10000) { AdManagerHolder.loadCount != 0 })
    }
}
