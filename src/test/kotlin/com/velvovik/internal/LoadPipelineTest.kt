/*
 * Drives interstitial loads and shows end to end against TestNet sources under Robolectric. Each
 * test builds an initialized adapter from a config of TestNet units and prices, then starts a load
 * on an InterstitialScreenAd whose listener records results in heard, and waits for them. It then
 * checks the listener output, the TestNet load log and the JSON events collected by the binding's
 * event service. Show tests take the loaded TestNet ad, wait until it has a show listener, and
 * fire its callbacks by hand.
 */
package com.velvovik.internal

import android.app.Activity
import android.app.Application
import app.group.ui.AdContent
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import com.velvovik.adapters.TestNetAdapter
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import errors.AdError
import com.velvovik.sdk.AdFormat
import listeners.ListenerList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadPipelineTest {
    /**
     * Synchronized because load callbacks arrive off the test thread while awaitUntil polls the
     * list.
     */
    private val heard = Collections.synchronizedList(ArrayList<String>())

    @Before
    fun setUp() {
        startServices()
        // TestNetAdapter.loads is reached through the class, so it outlives a test and is cleared
        // before each one.
        TestNetAdapter.loads.clear()
    }

    /**
     * The ListenerList holds one AdLoadCallback that records "loaded <type>" or "failed <type>
     * <error>", the strings the tests match.
     */
    private fun interstitial(casId: String) = InterstitialScreenAd(AdFormat.INTERSTITIAL, casId).apply {
        adEventsListener = ListenerList(0, false).apply {
            add(object : AdLoadCallback {
                override fun onAdLoaded(type: AdType) {
                    heard.add("loaded $type")
                }

                override fun onAdFailedToLoad(type: AdType, error: String?) {
                    heard.add("failed $type $error")
                }
            })
        }
    }

    /**
     * Builds one TestNet source per unit id, numbered from 200 and named by index. For example,
     * units("fill", "error:3") gives 200/W0 with fill and 201/W1 with error:3. The config's price
     * list pairs with these sources by position.
     */
    private fun units(vararg unitIds: String) = unitIds.mapIndexed { i, unit ->
        source(200 + i, "TestNet", "W$i", JSONObject().put("inter_id", unit))
    }

    @Test
    fun interstitialLoadsThroughTheConfigAndTheWaterfallInPriceOrder() {
        // By position, fill gets 2.0 and error:3 gets 3.0.
        val main = initializedAdapter(interstitialConfig(units("fill", "error:3"), listOf(2.0, 3.0)))
        val ad = interstitial(main.casId)
        ad.startLoad(0)
        awaitUntil { heard.isNotEmpty() }

        assertEquals(listOf("loaded Interstitial"), heard)
        // The 3.0 unit is tried first; its failure leaves the 2.0 ad as the winner.
        assertEquals(listOf("error:3", "fill"), TestNetAdapter.loads)
        assertEquals(2.0, ad.currentAd!!.costPerMille, 0.0)
        val events = main.binding.eventService.events
        assertTrue(events.any { it.contains("\"event_name\":\"load\"") && it.contains("\"format\":\"I\"") })
        // The winning 2.0 price appears as cost 2000 in the loaded event.
        assertTrue(events.any { it.contains("\"event_name\":\"loaded\"") && it.contains("\"cost\":2000") })
    }

    @Test
    fun aFailedLoadReportsTheHighestErrorToListenersAndEvents() {
        // Both units fail. error:3 at 2.0 is tried before error:10 at 1.0, yet the event reports
        // code 10, the higher code, not the first.
        val main = initializedAdapter(interstitialConfig(units("error:3", "error:10"), listOf(2.0, 1.0)))
        val ad = interstitial(main.casId)
        ad.startLoad(0)
        awaitUntil { heard.isNotEmpty() }

        // A configuration error of a network's unit names the network.
        assertEquals(1, heard.size)
        assertTrue(heard[0], heard[0].startsWith("failed Interstitial Invalid configuration TestNet: "))

        assertTrue(main.binding.eventService.events.any {
            // This failed load carries load_mode M, unlike the immediate rerun in the bid test,
            // which carries I.
            it.contains("\"event_name\":\"load_fail\"") && it.contains("\"error_code\":10") && it.contains("\"load_mode\":\"M\"")
        })
    }

    @Test
    fun aLoadForAnIdWithoutAShippedConfigFailsWithTheConfigError() {
        // No initializedAdapter ran for this id, so the load has no config to work from.
        val ad = interstitial("test.noconfig")
        ad.startLoad(0)
        awaitUntil { heard.isNotEmpty() }

        assertEquals(1, heard.size)
        assertTrue(heard[0], heard[0].startsWith("failed Interstitial Mediation configuration not found"))
    }

    @Test
    fun aWonBidWhoseContentCannotConnectIsPenalizedAndTheLoadRetriesAtOnce() {
        // units("fill") would number its source 200, the bid source's id, so it is renumbered to
        // 201. The bid source gets price 0.0 and the fill unit gets 2.0.
        val sources = listOf(source(200, "TestNet", "WBid", JSONObject().put("inter_id", "bid:3.0:6"))) + units("fill").map {
            it.put("id", 201)
        }
        val main = initializedAdapter(interstitialConfig(sources, listOf(0.0, 2.0)))
        val ad = interstitial(main.casId)
        ad.startLoad(0)
        awaitUntil { heard.isNotEmpty() }

        // The bid won, its content failed with code 6: its source is penalized and the load runs
        // again at once (mode I), where the waterfall's ad wins.
        assertEquals(listOf("loaded Interstitial"), heard)
        // The winner's markup is null, which the test takes as the waterfall ad having won rather
        // than the bid's content.
        assertEquals(null, (ad.currentAd as TestNetAdapter.TestAd).markup)
        assertTrue(main.binding.eventService.events.any { it.contains("\"load_mode\":\"I\"") })
    }

    @Test
    fun aSecondLoadOfTheFormatWaitsForTheFirstInTheQueueThenLoads() {
        val main = initializedAdapter(interstitialConfig(units("fill"), listOf(2.0)))
        val first = interstitial(main.casId)
        val second = interstitial(main.casId)
        // Both loads start together for the same format and id. The second waits in the queue for
        // the first, and each ad ends up with its own loaded ad.
        first.startLoad(0)
        second.startLoad(0)
        awaitUntil { heard.size == 2 }

        assertEquals(listOf("loaded Interstitial", "loaded Interstitial"), heard)
        assertTrue(first.currentAd != null && second.currentAd != null)
    }

    @Test
    fun aShowFailureOfTheAdOnScreenEndsItsShowAndRunsTheCloseAction() {
        val main = initializedAdapter(interstitialConfig(units("fill"), listOf(2.0)))
        val ad = interstitial(main.casId)
        ad.startLoad(0)
        awaitUntil { heard.isNotEmpty() }
        var closed = false
        (ad.adRequest as ScreenAdRequest).dismissCallback = AdContent { closed = true }
        ad.show(Robolectric.buildActivity(Activity::class.java).setup().get(), false)
        val shown = ad.currentAd as TestNetAdapter.TestAd
        awaitUntil { shown.shownTo != null }

        // A show failure reported by the network ends the show: the close action runs and no
        // screen ad stays current.
        shown.shownTo!!.onAdFailed(shown, AdError(0, "Renderer crashed"))
        awaitUntil { closed }
        assertEquals(null, ScreenAd.currentScreenAd)
    }

    @Test
    fun anAdShownWithoutACloseActionStillSendsItsImpressionEvent() {
        val main = initializedAdapter(interstitialConfig(units("fill"), listOf(2.0)))
        val ad = interstitial(main.casId)
        ad.startLoad(0)
        awaitUntil { heard.isNotEmpty() }
        ad.show(Robolectric.buildActivity(Activity::class.java).setup().get(), false)
        val shown = ad.currentAd as TestNetAdapter.TestAd
        awaitUntil { shown.shownTo != null }

        // No dismiss callback was set, yet the impression alone must produce the showed event. The
        // events list is read under its own lock because it is written off the test thread.
        shown.shownTo!!.onAdImpression(shown)
        val events = main.binding.eventService.events
        awaitUntil { synchronized(events) { events.any { it.contains("\"event_name\":\"showed\"") } } }
        // Dismissing ends the show this test started.
        shown.shownTo!!.onAdDismissed(shown)
    }

    /** The network's own full-screen activity. */
    class AdScreenActivity : Activity()

    @Test
    fun whenTheShowingActivityComesBackAfterTheAdsActivityWithoutADismissTheAdFails() {
        val main = initializedAdapter(interstitialConfig(units("fill"), listOf(2.0)))
        // only the relaunch check can end this show in time
        main.config.setParameter(60000, "screenad_break_dfs")
        main.config.setParameter(200, "screenad_break_dfc")
        val ad = interstitial(main.casId)
        ad.startLoad(0)
        awaitUntil { heard.isNotEmpty() }
        var closed = false
        (ad.adRequest as ScreenAdRequest).dismissCallback = AdContent { closed = true }
        val host = Robolectric.buildActivity(Activity::class.java).setup()
        ad.show(host.get(), false)
        val shown = ad.currentAd as TestNetAdapter.TestAd
        awaitUntil { shown.shownTo != null }

        /**
         * The ad's own activity comes up and the host is paused; the show stays open at this
         * point.
         */
        val adActivity = Robolectric.buildActivity(AdScreenActivity::class.java).setup()
        host.pause()
        assertEquals(false, closed)
        /**
         * The ad activity goes away and the host resumes with no dismiss from the ad. The show
         * must then fail, which runs the close action and clears the current screen ad.
         */
        adActivity.pause().destroy()
        host.resume()
        awaitUntil(2000) { closed }
        assertEquals(null, ScreenAd.currentScreenAd)
    }
}
