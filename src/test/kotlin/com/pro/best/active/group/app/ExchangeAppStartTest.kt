package com.pro.best.active.group.app

import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.group.ui.AdManagerHolder
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialDialog
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.main.AdMediationGroup
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.nativead.NativeAdView
import openrtb.BidServer
import org.json.JSONArray
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog

/** The app's ads as MyApplication starts the SDK: the shipped config's exchange source bids at the stand-in exchange. */
@RunWith(RobolectricTestRunner::class)
class ExchangeAppStartTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        localBidServer()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each test begins only once the adapter for this id reports initialized and the consent
        // flow is no longer pending.
        waitUntil { AdRequestFactory.getMainAdapter("YOUR_CAS_ID")?.isInitialized == true && !AdServices.consentFlow.pending }
        freshLoadQueues()
    }

    @After
    fun stop() {
        AdManagerHolder.adManager.stop()
        AdManagerHolder.destroyAds()
        // The closed ad's pacing would hold back the next test's loads.
        AdServices.nextAllowedTime = 0
        ScreenAd.dismissTime.set(0)
    }

    /**
     * A getter, so every access reads the event list of the current main adapter.
     */
    private val events get() = AdRequestFactory.getMainAdapter("YOUR_CAS_ID")!!.binding.eventService.events

    /** The names of the analytics events since the test began. */
    private fun eventNames() = synchronized(events) { events.map { JSONObject(it).getString("event_name") } }

    @Test
    fun theExchangeInterstitialShowsAndTheActionRunsAfterItCloses() {
        // Clearing first means the count of "showed" events below covers only this test's ad.
        synchronized(events) { events.clear() }
        AdManagerHolder.adManager.resumeAds()
        waitUntil { AdManagerHolder.isAdReady() }
        var ran = false
        // The action is a callback: ran stays false while the ad is on screen, and becomes true
        // only after the ad closes.
        AdManagerHolder.showAdOrRun(activity) { ran = true }
        waitUntil { ShadowDialog.getLatestDialog() is InterstitialDialog }
        val dialog = ShadowDialog.getLatestDialog() as InterstitialDialog
        // The creative's text is read from the HTML last loaded into the WebView, not from
        // TextViews.
        val web = textsOfWeb(dialog.interstitialView)
        assertTrue(web, web.contains("Ad app-inter"))
        assertFalse(ran)

        // The close control is taken to be the first ImageView in the ad container.
        closeButton(dialog).performClick()
        waitUntil { ran }
        // Idling the main looper lets the dismissal finish before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // The exchange ad reports shown, then its impression: one impression event ("showed").
        assertEquals(1, eventNames().count { it == "showed" })
        // The next interstitial loads after the close (ready once the pacing and the minimum interval are over).
        AdServices.nextAllowedTime = 0
        ScreenAd.dismissTime.set(0)
        waitUntil { AdManagerHolder.isAdReady() }
    }

    @Test
    fun theExchangeNativeAdRendersInTheAppsContainerTracksItsImpressionAndBills() {
        // A stand-in exchange of this test's own, whose notices it reads.
        val server = BidServer()
        // The property is set before the load, so this load's bid request goes to this server.
        System.setProperty("cas.bid.url", server.start())
        synchronized(events) { events.clear() }
        try {
            val container = FrameLayout(activity).also { activity.setContentView(it) }
            AdManagerHolder.loadNativeAd(activity, container)
            waitUntil { container.getChildAt(0) is NativeAdView }
            val texts = textsOf(container)
            assertTrue(texts.toString(), "Ad app-native" in texts)
            // Waits until both an impression notice (/imp) and a billing notice (/bill) have
            // reached the server.
            waitUntil { listOf("/imp", "/bill").all { path -> server.notices.any { it.startsWith(path) } } }
            // The impression is no click; a click is, and it opens the ad's link.
            assertFalse(eventNames().contains("click"))
            (container.getChildAt(0) as NativeAdView).callToActionView!!.performClick()
            waitUntil { eventNames().contains("click") }
        } finally {
            server.stop()
        }
    }

    @Test
    fun twoBidsAnsweredTogetherEndTheRoundOnce() {
        val server = BidServer()
        System.setProperty("cas.bid.url", server.start())
        val main = AdRequestFactory.getMainAdapter("YOUR_CAS_ID")!!
        // The shipped exchange source twice: two bidders of the interstitial, whose bids come back together.
        val config = shippedConfig(activity)
        // Appends the first source a second time, so the config holds two identical bidders.
        config.getJSONArray("sources").put(config.getJSONArray("sources").getJSONObject(0))
        // Seven formats (0..6), each with two weights: format 1 gets [1, 1] and every other format
        // gets [0, 0], so only format 1 has a nonzero weight at both sources.
        config.put("weights", JSONArray((0..6).map { format -> JSONArray(List(2) { if (format == 1) 1 else 0 }) }))
        // Both sources get a floor of 0.5 in every format.
        config.put("floors", JSONArray((0..6).map { JSONArray(listOf(0.5, 0.5)) }))
        // The edited config replaces the adapter's config before any load, so the round runs with
        // two bidders.
        main.applyConfig(AdMediationGroup(config))
        try {
            AdManagerHolder.adManager.resumeAds()
            // The round has ended once an ad is ready and a loss notice has arrived.
            waitUntil { AdManagerHolder.isAdReady() && server.notices.any { it.startsWith("/loss") } }
            // A second end of the round would send its loss notice again within milliseconds.
            val settled = System.currentTimeMillis() + 1000
            // Then waits one more second, long enough for a duplicate loss notice to arrive if the
            // round ended twice.
            waitUntil { System.currentTimeMillis() > settled }
        } finally {
            server.stop()
            // The shipped config is restored in finally, so later tests never inherit the
            // two-bidder setup.
            main.applyConfig(AdMediationGroup(shippedConfig(activity)))
        }
        // Exactly one loss notice: one of the two bids lost, and it was reported once.
        assertEquals(server.notices.toString(), 1, server.notices.count { it.startsWith("/loss") })
    }

    /**
     * Walks the view tree depth first and joins the loaded HTML of every WebView; other views add
     * nothing.
     */
    private fun textsOfWeb(view: android.view.View): String = when (view) {
        is WebView -> shadowOf(view).lastLoadDataWithBaseURL.data
        is android.view.ViewGroup -> (0 until view.childCount).joinToString("") { textsOfWeb(view.getChildAt(it)) }
        else -> ""
    }

    private fun closeButton(dialog: InterstitialDialog) =
        (0 until dialog.adContainer.childCount).map { dialog.adContainer.getChildAt(it) }.first { it is ImageView }
}
