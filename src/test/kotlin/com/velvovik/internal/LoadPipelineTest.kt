package com.velvovik.internal

import android.app.Application
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import com.velvovik.adapters.TestNetAdapter
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.sdk.AdFormat
import listeners.ListenerList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadPipelineTest {
    private val heard = Collections.synchronizedList(ArrayList<String>())

    @Before
    fun setUp() {
        startServices()
        TestNetAdapter.loads.clear()
    }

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

    private fun units(vararg unitIds: String) = unitIds.mapIndexed { i, unit ->
        source(200 + i, "TestNet", "W$i", JSONObject().put("inter_id", unit))
    }

    @Test
    fun interstitialLoadsThroughTheConfigAndTheWaterfallInPriceOrder() {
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
        assertTrue(events.any { it.contains("\"event_name\":\"loaded\"") && it.contains("\"cost\":2000") })
    }

    @Test
    fun aFailedLoadReportsTheHighestErrorToListenersAndEvents() {
        val main = initializedAdapter(interstitialConfig(units("error:3", "error:10"), listOf(2.0, 1.0)))
        val ad = interstitial(main.casId)
        ad.startLoad(0)
        awaitUntil { heard.isNotEmpty() }

        // A configuration error of a network's unit names the network.
        assertEquals(1, heard.size)
        assertTrue(heard[0], heard[0].startsWith("failed Interstitial Invalid configuration TestNet: "))

        assertTrue(main.binding.eventService.events.any {
            it.contains("\"event_name\":\"load_fail\"") && it.contains("\"error_code\":10") && it.contains("\"load_mode\":\"M\"")
        })
    }

    @Test
    fun aLoadForAnIdWithoutAShippedConfigFailsWithTheConfigError() {
        val ad = interstitial("test.noconfig")
        ad.startLoad(0)
        awaitUntil { heard.isNotEmpty() }

        assertEquals(1, heard.size)
        assertTrue(heard[0], heard[0].startsWith("failed Interstitial Mediation configuration not found"))
    }
}
