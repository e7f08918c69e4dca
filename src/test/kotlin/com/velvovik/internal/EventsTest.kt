/*
 * Checks the events that one interstitial content emits when it is clicked and its bid is updated,
 * and that repeated calls add no duplicates. A configured adapter supplies the event service,
 * whose events list holds each event as JSON text. A TestAd with a fixed price, precision,
 * creative and unit id is wrapped in CasAdContent. The events are then matched by their event_name
 * field.
 */
package com.velvovik.internal

import android.app.Application
import com.velvovik.adapters.TestNetAdapter
import com.velvovik.internal.content.CasAdContent
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.sdk.AdFormat
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsTest {
    @Before
    fun setUp() {
        startServices()
    }

    @Test
    fun loadedClickAndImpressionEventsDescribeTheAd() {
        // Revenue is scaled by half (flag 0x200).
        val main = initializedAdapter(interstitialConfig(emptyList(), emptyList()).put("flags", 0x200).put("scale", 0.5))
        val events = main.binding.eventService.events
        val ad = TestNetAdapter.TestAd(null).apply {
            costPerMille = 2.0
            revenuePrecision = 1
            creativeId = "cr-9"
            unitId = "unit-1"
            sourceId = 5
        }
        val listener = object : MediationAdListener {
            override val format = AdFormat.INTERSTITIAL
            override val contextService = AdServices.contextService
            override val logTag = "Test"
            override fun onAdFailed(ad: com.velvovik.mediation.core.MediationAd, error: errors.AdError) {}
            override fun getActivity(ad: com.velvovik.mediation.core.MediationAd): android.app.Activity? = null
        }
        // The 120 passed here comes back as the loaded event's latency.
        val content = CasAdContent(ad, AdFormat.INTERSTITIAL, main.casId, 120, 1)
        // Clicking twice still yields a single click event, since the event count below is exactly
        // three.
        content.onClick(ad, listener)
        content.onClick(ad, listener)
        val impressions = AdServices.impressionCount
        content.onBidUpdate(ad, listener)
        content.onBidUpdate(ad, listener)
        awaitUntil { events.size >= 3 }
        // The short pause lets any late duplicate arrive, so the exact count of three means
        // something.
        Thread.sleep(50)

        val byName = events.map { JSONObject(it) }.associateBy { it.getString("event_name") }
        assertEquals(3, events.size)
        val loaded = byName.getValue("loaded")
        assertEquals("I", loaded.getString("format"))
        assertEquals(5, loaded.getInt("source_id"))
        assertEquals("unit-1", loaded.getString("unit_id"))
        // The 2.0 CPM reads as 2000 in the impression's cost, while the revenue and the loaded
        // event's cost both read 1000, which is half of it under the 0.5 scale.
        assertEquals(1000, loaded.getInt("cost"))
        assertEquals("P", loaded.getString("precision"))
        assertEquals("cr-9", loaded.getString("creative_id"))
        assertEquals(120, loaded.getInt("latency"))
        assertEquals("A", loaded.getString("load_mode"))
        byName.getValue("click")
        val impression = byName.getValue("impression")
        assertEquals(1000, impression.getInt("revenue"))
        assertEquals(2000, impression.getInt("cost"))
        // Two bid updates count a single impression.
        assertEquals(impressions + 1, AdServices.impressionCount)
    }
}
