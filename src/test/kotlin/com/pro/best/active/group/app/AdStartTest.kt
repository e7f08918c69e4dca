package com.pro.best.active.group.app

import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.group.ui.AdManagerHolder
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import com.velvovik.internal.LocalServer
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.AdFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections

/**
 * The ad SDK as MyApplication starts it, with the shipped mediation config and no network that fills:
 * its exchange's bid endpoint answers no bid.
 */
@RunWith(RobolectricTestRunner::class)
class AdStartTest {
    private lateinit var activity: FragmentActivity
    private val failures = Collections.synchronizedList(ArrayList<Long>())
    private val noBids = LocalServer { _, _ -> 204 to "" }

    @Before
    fun start() {
        System.setProperty("cas.bid.url", noBids.url)
        AdManagerHolder.retryCount = 0
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdManagerHolder.adManager.onAdLoadEvent.add(object : AdLoadCallback {
            override fun onAdLoaded(type: AdType) {}

            override fun onAdFailedToLoad(type: AdType, error: String?) {
                failures.add(SystemClock.uptimeMillis())
            }
        })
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
        val end = SystemClock.uptimeMillis() + ms
        while (!done()) {
            if (SystemClock.uptimeMillis() >= end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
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
        assertTrue(runFor(40000) { failures.size == 6 })
        val gaps = failures.zipWithNext { a, b -> b - a }
        listOf(2000L, 4000L, 6000L, 8000L, 10000L).forEachIndexed { i, expected ->
            assertTrue("retry $i after ${gaps[i]} ms", gaps[i] in expected - 100 until expected + 1000)
        }
        assertEquals(0, AdManagerHolder.retryCount)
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
        AdManagerHolder.showAdOrRun(activity) { ran = true }
        assertTrue(ran)
    }

    @Test
    fun aFailedNativeLoadIsRetriedFiveTimes3SecondsApartThenStops() {
        val changes = ArrayList<Pair<Long, Int>>()
        AdManagerHolder.loadNativeAd(activity, FrameLayout(activity))
        assertTrue(runFor(30000) {
            if (AdManagerHolder.loadCount != (changes.lastOrNull()?.second ?: 0)) {
                changes.add(SystemClock.uptimeMillis() to AdManagerHolder.loadCount)
            }
            changes.size == 6
        })
        assertEquals(listOf(1, 2, 3, 4, 5, 0), changes.map { it.second })
        changes.zipWithNext { a, b -> b.first - a.first }.forEach { assertTrue("$it ms", it in 2900 until 4000) }
        assertFalse(runFor(10000) { AdManagerHolder.loadCount != 0 })
    }
}
