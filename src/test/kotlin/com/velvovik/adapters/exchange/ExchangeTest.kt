/*
 * Runs network 30's exchange adapter end to end against a LocalServer whose /bid path answers with
 * one OpenRTB bid carrying each test's markup. A test first calls serve, then main, which reads
 * the server's URL to build an initialized main adapter whose first source bids there, and then
 * loads through an interstitial, native or banner loader. Outcomes are read from the shared heard
 * list, filled by load and click callbacks, and from the server's recorded request paths, which
 * show billing, loss notices, trackers and media fetches. Native asset mapping is also checked
 * directly on NativeAdData, without a server.
 */
package com.velvovik.adapters.exchange

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.group.ui.AdContent
import app.util.NativeAdListenerBase
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.exchange.api.rendering.VideoAdView
import com.velvovik.adapters.exchange.bridge.ExchangeNativeAd
import com.velvovik.adapters.exchange.nativead.NativeAdData
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialDialog
import com.velvovik.internal.LocalServer
import com.velvovik.internal.awaitUntil
import com.velvovik.internal.content.CasAdContent
import com.velvovik.internal.content.ContentLoader
import com.velvovik.internal.content.nativead.NativeAdHolder
import com.velvovik.internal.content.nativead.NativeAdLoader
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.source
import com.velvovik.internal.startServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.nativead.NativeAdBase
import com.velvovik.sdk.nativead.NativeAdView
import errors.AdError
import listeners.ListenerList
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import units.DpConverter
import java.util.Collections

/**
 * The exchange ("DSPExchange") renders the bids its OpenRTB source wins: a local bid server
 * answers the source's bid request with the markup, and the core's load pipeline runs as the SDK
 * joins it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExchangeTest {
    /**
     * Load, click and failure callbacks append here while awaitUntil reads the list, so it is
     * synchronized. Tests assert its exact contents, and the currency test clears it between
     * rounds.
     */
    private val heard = Collections.synchronizedList(ArrayList<String>())
    /**
     * serve assigns this field and main reads its url, so serve must run before main.
     */
    private lateinit var server: LocalServer
    /** The loader of the test: the SDK keeps loaders weakly while they load. */
    private var loader: ContentLoader? = null

    @Before
    fun setUp() {
        // The services start before the network 30 configuration is reset below, in every test.
        startServices()
        // The exchange's adapter starts again, so its settings are those of the source it serves first:
        // this test's.
        NetworkCatalog.findById(30).config.apply {
            mediation = null
            initState = 1
        }
    }

    /**
     * A bid server (its URL is the markup's argument) whose bid carries the markup, where the SDK's
     * OpenRTB source reads it (ext.signaldata), at the price, in the currency; [page] answers other
     * paths.
     */
    private fun serve(
        markup: (String) -> String, price: Double = 2.0, cur: String = "USD",
        page: (String, String) -> String? = { _, _ -> null }
    ): LocalServer {
        // The handler returns a status and body pair. Every path other than /bid gets 200 with
        // page's text, or an empty body when page returns null, so trackers, notices and media
        // fetches succeed and are only recorded.
        server = LocalServer { exchange, body ->
            val url = "http://127.0.0.1:${exchange.localAddress.port}"
            val path = exchange.requestURI.path
            if (path != "/bid") return@LocalServer 200 to (page(url, path) ?: "")
            // burl and lurl point at /bill and /loss. The lurl keeps the literal ${AUCTION_LOSS}
            // macro (escaped in the Kotlin string) for the SDK to fill; the loss tests then wait
            // for a specific r= value.
            val bid = JSONObject().put("id", "b1").put("impid", "1").put("price", price).put("crid", "cr-1")
                .put("burl", "$url/bill").put("lurl", "$url/loss?r=\${AUCTION_LOSS}")
                .put("ext", JSONObject().put("signaldata", markup(url)))
            // The response echoes the request's id and sets cur to the test's currency, which the
            // refusal test changes to EUR.
            200 to JSONObject().put("id", JSONObject(body).getString("id")).put("cur", cur)
                .put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(bid)))).toString()
        }
        return server
    }

    /** The exchange's bid source, as the shipped configuration carries it, for the format (with a waterfall unit at its floor). */
    private fun main(format: AdFormat, waterfall: Double? = null): MainAdAdapter {
        // One unit id, "ex", is given under the banner, interstitial and native keys, so the same
        // settings serve any format.
        val settings = JSONObject().put("endpoint", server.url + "/bid").put("irld_on_show", 1)
            .put("banner_id", "ex").put("inter_id", "ex").put("native_id", "ex")
        // The bid source always comes first, with floor 0.0. A waterfall source is appended only
        // when a floor is given.
        val sources = mutableListOf(source(30, "DSPExchange", "DSPExchangeBid", settings))
        val floors = mutableListOf(0.0)
        if (waterfall != null) {
            // A TestNet source with unit "fill" competes at the given floor. The loss test puts a
            // 1.0 bid against a 2.0 floor.
            sources.add(source(700, "TestNet", "W", JSONObject().put("inter_id", "fill")))
            floors.add(waterfall)
        }
        // Builds a per-format array indexed by format.index: every earlier slot is an empty array
        // and only the format's slot holds row. For example, index 1 gives [[], row].
        fun table(row: JSONArray) = JSONArray().apply { for (i in 0..format.index) put(if (i == format.index) row else JSONArray()) }
        // Every source gets weight 1, and the floors are the list built above, in source order.
        return initializedAdapter(JSONObject().put("sources", JSONArray(sources))
            .put("weights", table(JSONArray(sources.map { 1 }))).put("floors", table(JSONArray(floors))))
    }

    private fun loadInterstitial(main: MainAdAdapter): InterstitialScreenAd {
        val ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
        // Keeping the loader in the field holds a strong reference for the whole load, since the
        // SDK keeps it only weakly.
        loader = ad
        // The listener list records exactly one word per outcome: "loaded", or "failed" with the
        // error. Callers then compare heard against a one-element list.
        ad.adEventsListener = ListenerList(0, false).apply {
            add(object : AdLoadCallback {
                override fun onAdLoaded(type: AdType) {
                    heard.add("loaded")
                }

                override fun onAdFailedToLoad(type: AdType, error: String?) {
                    heard.add("failed $error")
                }
            })
        }
        ad.startLoad(0)
        // Returns as soon as any outcome is heard, whether success or failure.
        awaitUntil { heard.isNotEmpty() }
        return ad
    }

    /** Loads a native ad through the SDK's native loader; clicks and failures are heard. */
    private fun loadNative(activity: FragmentActivity): NativeAdHolder {
        // Set from the callback; the waiting loop below reads it.
        var holder: NativeAdHolder? = null
        val loader = NativeAdLoader(activity, object : NativeAdListenerBase() {
            override fun onNativeContentLoaded(holder2: NativeAdHolder, settings: CasAdContent) {
                holder = holder2
            }

            // Every bindNativeView call is recorded as "click". The native impression test then
            // expects heard to stay empty.
            override fun bindNativeView(base: NativeAdBase, data: CasAdContent) {
                heard.add("click")
            }

            override fun renderNativeAd(base: NativeAdBase, data: AdError) {
                heard.add("failed $data")
            }

            override fun onLoadFailed(data: AdError) {
                heard.add("failed $data")
            }
        })
        // The request is pointed at a fresh native main adapter before startLoad. Because main
        // reads server.url, serve must have run first.
        loader.adRequest.casId = main(AdFormat.NATIVE).casId
        this.loader = loader
        loader.startLoad(0)
        awaitUntil { holder != null || heard.isNotEmpty() }
        // If no holder arrived, the AssertionError carries what was heard, so the failure shows
        // the load error.
        return holder ?: throw AssertionError(heard.toString())
    }

    /** An inline VAST ad whose mp4 file the server serves. */
    private fun vast(url: String) = "<VAST version=\"3.0\"><Ad><InLine><Creatives><Creative><Linear><Duration>00:00:15</Duration>" +
        "<MediaFiles><MediaFile type=\"video/webm\">$url/video.webm</MediaFile>" +
        "<MediaFile type=\"video/mp4\" width=\"640\" height=\"360\">$url/video.mp4</MediaFile></MediaFiles>" +
        "</Linear></Creative></Creatives></InLine></Ad></VAST>"

    /**
     * A depth-first search returning the first view of type T: this view itself, then each child
     * subtree in order.
     */
    private inline fun <reified T : View> View.find(): T? = find(T::class.java)

    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        // firstNotNullOfOrNull stops at the first child whose subtree yields a match, so later
        // children are not searched.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun anInterstitialBidRendersInItsViewCountsItsImpressionBillsAndCloses() {
        val html = "<html><body><a href=\"https://example.com\">Exchange ad</a></body></html>"
        serve({ html }).use {
            val main = main(AdFormat.INTERSTITIAL)
            val ad = loadInterstitial(main)
            // Exactly one entry means the load succeeded and nothing else was reported.
            assertEquals(listOf("loaded"), heard)

            var closed = false
            (ad.adRequest as ScreenAdRequest).dismissCallback = AdContent { closed = true }
            ad.show(Robolectric.buildActivity(Activity::class.java).setup().get(), false)
            // The dialog appears after show returns, so the test waits until the latest dialog is
            // an InterstitialDialog before casting.
            awaitUntil { ShadowDialog.getLatestDialog() is InterstitialDialog }
            val dialog = ShadowDialog.getLatestDialog() as InterstitialDialog
            assertTrue(dialog.isShowing)
            // The WebView inside the container received the bid's markup unchanged through
            // loadDataWithBaseURL.
            assertEquals(html, shadowOf(dialog.adContainer.find<WebView>()).lastLoadDataWithBaseURL.data)

            // The impression bills the bid (burl) and is counted by the impression event.
            awaitUntil { server.requests.contains("/bill") }
            // The impression is found by scanning the event service's serialized events for an
            // impression event_name.
            awaitUntil { main.binding.eventService.events.any { it.contains("\"event_name\":\"impression\"") } }

            // The first ImageView found in the container is clicked. The test then needs the
            // dismiss callback to run and the dialog to be hidden.
            dialog.adContainer.find<ImageView>()!!.performClick()
            awaitUntil { closed }
            assertTrue(!dialog.isShowing)
        }
    }

    @Test
    fun aNativeBidRendersInANativeAdViewAndTracksItsImpression() {
        // The bid's native markup carries a title, a type 12 data asset, one impression tracker
        // and an assetsurl pointing at this server's /expand.
        val native = { url: String ->
            JSONObject().put("native", JSONObject()
                .put("assetsurl", "$url/expand")
                .put("link", JSONObject().put("url", "https://example.com/app"))
                .put("imptrackers", JSONArray().put("$url/imp1"))
                .put("assets", JSONArray()
                    .put(JSONObject().put("title", JSONObject().put("text", "Exchange title")))
                    .put(JSONObject().put("data", JSONObject().put("type", 12).put("value", "Install"))))).toString()
        }
        // The expanded assets fill what the bid left out, and add their trackers.
        val expand = { url: String, path: String ->
            if (path != "/expand") null else JSONObject().put("imptrackers", JSONArray().put("$url/imp2"))
                .put("assets", JSONArray()
                    .put(JSONObject().put("title", JSONObject().put("text", "Other title")))
                    .put(JSONObject().put("data", JSONObject().put("type", 2).put("value", "Exchange body")))).toString()
        }
        // page=expand makes the server answer /expand with the expanded assets, and null (so an
        // empty body) on other paths.
        serve(native, page = expand).use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val holder = loadNative(activity)

            val view = NativeAdView(activity)
            view.headlineView = TextView(activity)
            view.bodyView = TextView(activity)
            view.callToActionView = TextView(activity)
            activity.setContentView(view)
            // Rendering fills the three TextViews. The headline stays the bid's title rather than
            // the expansion's "Other title", while the body comes only from the expansion's type 2
            // asset.
            view.renderer.renderAd(holder, view)
            assertEquals("Exchange title", view.headlineView!!.text.toString())
            assertEquals("Exchange body", view.bodyView!!.text.toString())
            assertEquals("Install", view.callToActionView!!.text.toString())

            // Trackers from both the bid and the expansion are fired, and so is the expansion
            // fetch itself.
            awaitUntil { server.requests.containsAll(listOf("/expand", "/imp1", "/imp2")) }
            // The impression is no click.
            assertEquals(emptyList<String>(), heard)
        }
    }

    @Test
    fun aBannerBidRendersInItsView() {
        val html = "<div>Exchange banner</div>"
        serve({ html }).use {
            val main = main(AdFormat.BANNER)
            var loaded: MediationAd? = null
            // An anonymous ContentLoader with no first argument and a plain banner request.
            // onContentLoaded only captures the ad, and onError records the failure.
            val banner = object : ContentLoader(null, AdRequestFactory.createRequest(AdFormat.BANNER, main.casId)) {
                override fun onError(error: AdError) {
                    heard.add("failed $error")
                }

                override fun onContentLoaded(ad: MediationAd) {
                    loaded = ad
                }
            }
            loader = banner
            banner.startLoad(0)
            // The wait ends on either outcome. A failed load leaves loaded null, and the cast
            // below then throws.
            awaitUntil { loaded != null || heard.isNotEmpty() }

            // A minimal listener with no activity that ignores failures, which is all createView
            // needs here.
            val listener = object : MediationAdListener {
                override val format = AdFormat.BANNER
                override val contextService = AdServices.contextService
                override val logTag = "Banner"
                override fun onAdFailed(ad: MediationAd, error: AdError) {}
                override fun getActivity(ad: MediationAd): Activity? = null
            }
            // The view is built from the banner request itself, so the request's size applies.
            val view = (loaded as MediationBannerAd).createView(banner.adRequest as MediationBannerAdRequest, listener)
            assertEquals(html, shadowOf(view.find<WebView>()).lastLoadDataWithBaseURL.data)
            // The bid has no size: the view takes the request's, a 50 dp high banner.
            assertEquals(DpConverter.dpToPx(view.context, 50), view.layoutParams.height)
        }
    }

    @Test
    fun aVastBidLoadsItsVideoCreative() {
        // A wrapper leads to the inline ad; its mp4 file is the one loaded.
        val wrapper = { url: String ->
            "<VAST version=\"3.0\"><Ad><Wrapper><VASTAdTagURI>$url/vast</VASTAdTagURI></Wrapper></Ad></VAST>"
        }
        // The server answers /vast with the inline ad and /video.mp4 with a small body. The webm
        // path gets only the default empty answer.
        val inline = { url: String, path: String ->
            when (path) {
                "/vast" -> vast(url)
                "/video.mp4" -> "video"
                else -> null
            }
        }
        serve(wrapper, page = inline).use {
            loadInterstitial(main(AdFormat.INTERSTITIAL))
            assertEquals(listOf("loaded"), heard)
            // The message lists every recorded request if the check fails.
            assertTrue(server.requests.toString(), server.requests.containsAll(listOf("/vast", "/video.mp4")))
            assertTrue(!server.requests.contains("/video.webm"))
        }
    }

    @Test
    fun aNativeBidsVastVideoLoadsIntoItsMediaView() {
        val native = { url: String ->
            JSONObject().put("assets", JSONArray()
                .put(JSONObject().put("title", JSONObject().put("text", "Exchange video")))
                .put(JSONObject().put("video", JSONObject().put("vasttag", vast(url))))).toString()
        }
        // Only the mp4 path is answered with content.
        serve(native, page = { _, path -> if (path == "/video.mp4") "video" else null }).use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val ad = loadNative(activity).ad
            assertTrue(ad.hasVideoContent)
            // The aspect ratio is the mp4's declared 640 divided by 360.
            assertEquals(640f / 360f, ad.mediaContentAspectRatio, 0.001f)
            assertTrue(ad.createMediaContentView(activity) is VideoAdView)
            assertTrue(server.requests.contains("/video.mp4"))
        }
    }

    @Test
    fun aLostBidSendsItsLossNotice() {
        // A 1.0 bid loses to the 2.0 waterfall floor, so the load still succeeds through the
        // TestNet source. The bid's lurl is then called with the expected reason.
        serve({ "<div>Exchange ad</div>" }, price = 1.0).use {
            loadInterstitial(main(AdFormat.INTERSTITIAL, waterfall = 2.0))
            assertEquals(listOf("loaded"), heard)
            awaitUntil { server.requests.contains("/loss?r=103") }
        }
    }

    @Test
    fun aBidWithEmptyMarkupOrAnotherCurrencyIsRefused() {
        // Two rounds: empty markup expects reason 7, and an EUR bid expects reason 10. Each round
        // clears heard and starts a new server.
        for ((markup, cur, reason) in listOf(Triple("", "USD", 7), Triple("<div>Exchange ad</div>", "EUR", 10))) {
            heard.clear()
            serve({ markup }, cur = cur).use {
                loadInterstitial(main(AdFormat.INTERSTITIAL))
                // Both refusals surface to the loader as the same "Internal error" failure.
                assertEquals(listOf("failed Internal error"), heard)
                awaitUntil { server.requests.contains("/loss?r=$reason") }
            }
        }
    }

    @Test
    fun aVastWithoutAMediaFileFailsItsLoadAndTheAuctionRunsAgain() {
        // The VAST ad has no creatives at all, so there is no media file to load.
        serve({ "<VAST version=\"3.0\"><Ad><InLine><Creatives></Creatives></InLine></Ad></VAST>" }).use {
            val ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, main(AdFormat.INTERSTITIAL).casId)
            loader = ad
            ad.startLoad(0)
            // The failed content goes back to the core, which runs the auction again.
            awaitUntil { server.requests.count { it.startsWith("/bid") } >= 2 }
        }
    }

    @Test
    fun nativeAssetsMapByTheirOpenRtbTypesAndTheFirstOfEachWins() {
        // NativeAdData is built directly from the asset array. Two titles and two data assets
        // sharing a role test the first-wins rule.
        val data = NativeAdData(JSONObject().put("assets", JSONArray()
            .put(JSONObject().put("title", JSONObject().put("text", "First")))
            .put(JSONObject().put("title", JSONObject().put("text", "Second")))
            .put(JSONObject().put("img", JSONObject().put("type", 1).put("url", "https://example.com/i.png")))
            .put(JSONObject().put("img", JSONObject().put("type", 3).put("url", "https://example.com/m.png").put("w", 1200).put("h", 600)))
            .put(JSONObject().put("data", JSONObject().put("type", 10).put("value", "Description 2")))
            .put(JSONObject().put("data", JSONObject().put("type", 1).put("value", "Sponsor")))
            .put(JSONObject().put("data", JSONObject().put("type", 3).put("value", "4.5")))
            .put(JSONObject().put("data", JSONObject().put("type", 6).put("value", "Free")))))
        // ExchangeNativeAd maps the parsed assets into the SDK's native ad fields.
        val ad = ExchangeNativeAd(data)
        assertEquals("First", ad.headline)
        // Without a description (type 2) the second description (type 10) is the body.
        assertEquals("Description 2", ad.body)
        assertEquals("Sponsor", ad.advertiser)
        assertEquals(4.5, ad.starRating!!, 0.0)
        assertEquals("Free", ad.price)
        assertEquals("https://example.com/i.png", ad.iconUri.toString())
        assertEquals("https://example.com/m.png", ad.mediaImageUri.toString())
        // The aspect ratio is the type 3 image's 1200 divided by its 600 height, which is 2.
        assertEquals(2f, ad.mediaContentAspectRatio, 0f)
    }
}
