/*
 * Shared helpers for the network adapter tests. They build a mediation config for given sources
 * and formats, load banner, native and screen ads through the core, and record what the callbacks
 * report. Screen ads are shown over a fresh Robolectric activity until the dismiss callback fires
 * and the main adapter's event list holds the awaited events; pacing is then cleared for the next
 * load. A local server answers bid requests with a single fixed bid.
 */
package com.velvovik.adapters

import android.app.Activity
import app.group.ui.AdContent
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import com.velvovik.internal.LocalServer
import d7.AdManager
import com.velvovik.internal.awaitUntil
import com.velvovik.internal.content.ContentLoader
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.sdk.AdFormat
import errors.AdError
import listeners.ListenerList
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import java.util.Collections

/** A configuration serving the formats from the sources, each at floor 1.0 (formats by index). */
fun networkConfig(sources: List<JSONObject>, vararg formats: AdFormat): JSONObject {
    val weights = JSONArray()
    val floors = JSONArray()
    // Rows for all five format indices are always written; a format whose index falls outside 0..4
    // gets no weight.
    for (index in 0..4) {
        val weight = if (formats.any { it.index == index }) 1 else 0
        // One weight per source. For two sources and a format of index 1, the rows are [0,0],
        // [1,1], [0,0], [0,0], [0,0].
        weights.put(JSONArray(sources.map { weight }))
        floors.put(JSONArray(sources.map { 1.0 }))
    }
    return JSONObject().put("sources", JSONArray(sources)).put("weights", weights).put("floors", floors)
}

/** The tests' loader of banner and native content through the core: it keeps the ad or the error. */
class TestLoader(format: AdFormat, casId: String) : ContentLoader(null, AdRequestFactory.createRequest(format, casId)) {
    /**
     * Volatile because the core may call back on another thread while load polls these fields.
     */
    @Volatile var ad: MediationAd? = null
    @Volatile var error: AdError? = null

    override fun onError(error: AdError) {
        this.error = error
    }

    override fun onContentLoaded(ad: MediationAd) {
        this.ad = ad
    }

    /** Loads, then gives the ad or the error's description. */
    fun load(): Any {
        startLoad(0)
        // Blocks until either callback has run; whichever comes first decides the result.
        awaitUntil { ad != null || error != null }
        // Callers cast the result to the type they expect, so a failure shows up as the
        // description string.
        return ad ?: error!!.description()
    }
}

/** A listener of a shown ad that keeps what it heard. */
class TestAdListener(override val format: AdFormat) : MediationAdListener {
    /**
     * Synchronized, since the ad may report on another thread while the test reads the list.
     */
    val heard: MutableList<String> = Collections.synchronizedList(ArrayList())
    override val logTag = "Test"
    override val contextService: MediationContextService = AdServices.contextService

    override fun onAdImpression(ad: MediationAd) {
        heard.add("impression")
    }

    override fun onAdFailed(ad: MediationAd, error: AdError) {
        heard.add("failed ${error.code}")
    }

    /**
     * Shows use whatever activity the context service holds at that moment.
     */
    override fun getActivity(ad: MediationAd): Activity? = contextService.activity
}

/** Loads the screen ad through the core: "loaded" or "failed <message>". */
fun loadScreen(ad: ScreenAd): String {
    val heard = ArrayList<String>()
    ad.adEventsListener = ListenerList(0, false).apply {
        add(object : AdLoadCallback {
            override fun onAdLoaded(type: AdType) {
                synchronized(heard) { heard.add("loaded") }
            }

            override fun onAdFailedToLoad(type: AdType, error: String?) {
                synchronized(heard) { heard.add("failed $error") }
            }
        })
    }
    ad.startLoad(0)
    awaitUntil { synchronized(heard) { heard.isNotEmpty() } }
    // Only the first event counts; a later callback is ignored.
    return heard[0]
}

/** Shows the loaded screen ad over a new activity until it closed and the events hold [events]; the core saw it shown. */
fun showUntilClosed(ad: ScreenAd, vararg events: String) {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    var closed = false
    (ad.adRequest as ScreenAdRequest).dismissCallback = AdContent { closed = true }
    ad.show(activity, false)
    // These are the events of the main adapter named by the request's CAS id.
    val sent = AdRequestFactory.getMainAdapter((ad.adRequest as ScreenAdRequest).casId)!!.binding.eventService.events
    awaitUntil {
        val names = synchronized(sent) { sent.map { JSONObject(it).getString("event_name") } }
        // Needs both the close and every named event; for example, a rewarded show waits for
        // "reward" as well as the close.
        closed && names.containsAll(events.toList())
    }
    // Bit 0 of the tracker's flags must be set.
    assertEquals("shown", 1, ad.tracker!!.flags and 1)
    // Later loads do not wait for the pacing this close started.
    AdServices.nextAllowedTime = 0
}

/** The CAS id's banner loads, and its view, shown in a new activity, reports an impression. */
fun showBannerUntilImpression(casId: String) {
    val loader = TestLoader(AdFormat.BANNER, casId)
    // If the load failed, load returns the error text and this cast throws, failing the test at
    // this point.
    val banner = loader.load() as MediationBannerAd
    val listener = TestAdListener(AdFormat.BANNER)
    banner.listener = listener
    Robolectric.buildActivity(Activity::class.java).setup().get()
        .setContentView(banner.createView(loader.adRequest as MediationBannerAdRequest, listener))
    awaitUntil { "impression" in listener.heard }
}

/** The app's AdManager of the CAS id loads its interstitial, then shows it until it closed: "loaded", "closed". */
fun showThroughAdManager(casId: String): List<String> {
    val heard = Collections.synchronizedList(ArrayList<String>())
    val manager = AdManager(casId, listOf(AdType.Interstitial), null)
    manager.onAdLoadEvent.add(object : AdLoadCallback {
        override fun onAdLoaded(type: AdType) { heard.add("loaded") }

        override fun onAdFailedToLoad(type: AdType, error: String?) { heard.add("failed $error") }
    })
    manager.resumeAds()
    awaitUntil { heard.isNotEmpty() }
    // Stopped as soon as the first load result is in, before any show.
    manager.stop()
    // A failed load returns only its failure entry. A successful one also gets whatever the show
    // reports next, normally "closed".
    if (heard[0] == "loaded") {
        manager.show(Robolectric.buildActivity(Activity::class.java).setup().get(), AdContent { heard.add("closed") })
        awaitUntil { heard.size > 1 }
        AdServices.nextAllowedTime = 0
    }
    return heard
}

/** A bid server whose one bid, at 4.0, carries the markup both as "adm" and as "ext.signaldata". */
fun bidServer(markup: String) = LocalServer { _, _ ->
    val bid = JSONObject().put("price", 4.0).put("adm", markup).put("ext", JSONObject().put("signaldata", markup))
    // The body follows the OpenRTB response shape, {"cur":"USD","seatbid":[{"bid":[bid]}]}, so the
    // one bid at 4.0 is the whole auction.
    200 to JSONObject().put("cur", "USD")
        .put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(bid)))).toString()
}
