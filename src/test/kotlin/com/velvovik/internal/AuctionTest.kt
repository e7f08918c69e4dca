/*
 * Drives interstitial auctions through configured TestNet sources and checks two things: the price
 * the winning bid clears at, and the penalties a waterfall unit takes for load errors. Each
 * auction test builds a configuration with initializedAdapter, starts a load on a new
 * InterstitialScreenAd and polls the main looper until the ad is loaded. The winning ad's markup
 * carries its clearing price as "won at <price>". setUp clears TestNetAdapter's shared load log
 * first, because the assertions read which units were asked to load.
 */
package com.velvovik.internal

import android.app.Application
import com.velvovik.adapters.TestNetAdapter
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.mediation.MediationRegistry
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.mediation.WaterfallUnit
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.AdFormat
import errors.AdError
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuctionTest {
    @Before
    fun setUp() {
        startServices()
        TestNetAdapter.loads.clear()
    }

    @Test
    fun theHighestDeviceBidWinsAtTheRunnerUpPrice() {
        // Two bid sources at floor 0.0 compete beside the fill unit W, whose waterfall floor is
        // 2.0.
        val main = initializedAdapter(interstitialConfig(listOf(
            source(500, "TestNet", "ABid", JSONObject().put("inter_id", "bid:3.0")),
            source(501, "TestNet", "BBid", JSONObject().put("inter_id", "bid:2.5")),
            source(502, "TestNet", "W", JSONObject().put("inter_id", "fill"))
        ), listOf(0.0, 0.0, 2.0)))
        val ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
        ad.startLoad(0)
        awaitUntil { ad.loaded }

        // The 3.0 bid clears at the 2.5 of the other bid; the 2.0 unit is below the bids' floor.
        assertEquals("won at 2.5", (ad.currentAd as TestNetAdapter.TestAd).markup)
        // An empty log shows the fill unit W was never asked to load.
        assertEquals(emptyList<String>(), TestNetAdapter.loads)
    }

    @Test
    fun aWithoutRunnerUpBidClearsAtFourFifthsOfItsPrice() {
        val main = initializedAdapter(interstitialConfig(listOf(
            source(510, "TestNet", "ABid", JSONObject().put("inter_id", "bid:3.0"))
        ), listOf(0.0)))
        val ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
        ad.startLoad(0)
        awaitUntil { ad.loaded }
        // With a single bid of 3.0 the clearing price is 3.0 × 4/5 = 2.4, read back from the text
        // after "at " in the markup.
        assertEquals(2.4, (ad.currentAd as TestNetAdapter.TestAd).markup!!.substringAfter("at ").toDouble(), 1e-9)
    }

    private fun unit(request: AdLoadRequest = AdLoadRequest(AdFormat.INTERSTITIAL, "test.penalty")) =
        WaterfallUnit(SourceSettings(MediationRegistry(32, 600, "TestNet", null, null), "P", "{}"), request)

    /**
     * Returns the whole seconds left on the penalty, or 0 when the error set no end time. Adding
     * 500 before dividing rounds to the nearest second, so an end 39,600 ms away gives 40.
     */
    private fun penaltySeconds(unit: WaterfallUnit, code: Int): Long {
        unit.setErrorPenalty(AdError(code, null), false)
        val end = unit.request.penaltyEndTime
        return if (end == 0L) 0 else (end - System.currentTimeMillis() + 500) / 1000
    }

    @Test
    fun penaltiesFollowTheErrorCode() {
        val unit = unit()
        assertEquals(0, penaltySeconds(unit, 1))
        assertEquals(600, penaltySeconds(unit, 2))
        assertEquals(600, penaltySeconds(unit, 10))
        assertEquals(10, penaltySeconds(unit, 9))
        assertEquals(10, penaltySeconds(unit, 8))
        // Test mode is shared state on AdServices, so it is switched back off right after, before
        // the growing-penalty checks run.
        AdServices.settings.testMode = true
        assertEquals(600, penaltySeconds(unit, 8))
        AdServices.settings.testMode = false
        // Other codes grow from floor_penalty_sec (30) by a third each time.
        assertEquals(listOf(40L, 53L, 70L), (1..3).map { penaltySeconds(unit, 3) })
        // A null error resets the growth, so the next code 3 penalty is back at 40 seconds, and
        // the unit is skipped while that penalty runs.
        unit.setErrorPenalty(null, false)
        assertEquals(40, penaltySeconds(unit, 3))
        assertTrue(unit.shouldSkip())
    }
}
