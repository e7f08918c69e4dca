/*
 * Runs an OpenRTB server-to-server bid source against a LocalServer inside an interstitial's
 * auction. It checks the win, loss and failure paths and the notices the SDK sends back for each.
 * The server answers "/bid" with a response built by bid and every other path with an empty 200,
 * and it records each request. The tests can therefore read both the bid request the SDK sent and
 * the notice URLs with their price macros filled in. load sets up the bid source beside an
 * optional waterfall unit and waits for the first load callback.
 */
package com.velvovik.internal

import android.app.Application
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import com.velvovik.adapters.TestNetAdapter
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.sdk.AdFormat
import listeners.ListenerList
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

/** An S2S bid source (OpenRTB over a local bid server) in the auction of an interstitial. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class S2SBiddingTest {
    private val heard = Collections.synchronizedList(ArrayList<String>())

    @Before
    fun setUp() {
        startServices()
        TestNetAdapter.loads.clear()
    }

    /** A bid response for the request's auction, changed by [edit]. */
    private fun bid(request: String, server: LocalServer, cur: String = "USD", edit: JSONObject.() -> Unit = {}): String {
        // The nurl, burl and lurl carry the OpenRTB price and loss macros, which the recorded
        // notices show replaced. The markup travels in ext.signaldata.
        val bid = JSONObject().put("id", "b1").put("impid", "1").put("price", 4.0).put("crid", "cr-1")
            .put("nurl", server.url + "/win?p=\${AUCTION_PRICE}&c=\${AUCTION_CLEARING_PRICE}")
            .put("burl", server.url + "/bill?p=\${AUCTION_PRICE}")
            .put("lurl", server.url + "/loss?r=\${AUCTION_LOSS}&p=\${AUCTION_PRICE}")
            .put("ext", JSONObject().put("signaldata", "markup-1"))
        bid.edit()
        // The response id echoes the request's id, and the currency defaults to USD.
        return JSONObject().put("id", JSONObject(request).getString("id")).put("cur", cur)
            .put("seatbid", JSONArray().put(JSONObject().put("seat", "s1").put("bid", JSONArray().put(bid))))
            .toString()
    }

    /** Loads an interstitial whose bidding round asks the server, beside a waterfall unit at [waterfall]. */
    private fun load(server: LocalServer, waterfall: Double?): InterstitialScreenAd {
        // The bid source's unit id "bid" comes back as the impression's tagid, and endpoint points
        // the source's requests at the local server.
        val sources = mutableListOf(source(300, "TestNet", "SBid",
            JSONObject().put("inter_id", "bid").put("endpoint", server.url + "/bid")))
        // The bid source takes floor 0.0; a waterfall floor is added only when a waterfall price
        // is given.
        val floors = mutableListOf(0.0)
        if (waterfall != null) {
            sources.add(source(301, "TestNet", "W", JSONObject().put("inter_id", "fill")))
            floors.add(waterfall)
        }
        val main = initializedAdapter(interstitialConfig(sources, floors))
        val ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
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
        awaitUntil { heard.isNotEmpty() }
        return ad
    }

    @Test
    fun aHigherBidWinsAndItsMarkupLoadsAfterTheWinNotice() {
        lateinit var server: LocalServer
        // lateinit lets the handler refer to the server it belongs to, since bid needs server.url
        // for the notice URLs.
        server = LocalServer { exchange, body ->
            if (exchange.requestURI.path == "/bid") 200 to bid(body, server) else 200 to ""
        }
        server.use {
            val ad = load(server, 2.0)
            assertEquals(listOf("loaded"), heard)
            val loaded = ad.currentAd as TestNetAdapter.TestAd
            assertEquals("markup-1", loaded.markup)
            assertEquals(4.0, loaded.costPerMille, 0.0)
            // The 2.0 waterfall unit stays below the 4.0 floor the bid set, so it never loads.
            assertEquals(listOf("bid"), TestNetAdapter.loads)
            awaitUntil { server.requests.any { it.startsWith("/win") } }
            // Without a runner-up the clearing price is 80 % of the bid.
            assertTrue(server.requests.toString(), server.requests.contains("/win?p=4.0&c=3.2"))

            // Each recorded entry is the URI, a space and the body, so the JSON request follows
            // the first space.
            val request = JSONObject(server.requests.first { it.startsWith("/bid") }.substringAfter(' '))
            val imp = request.getJSONArray("imp").getJSONObject(0)
            assertEquals("bid", imp.getString("tagid"))
            // The request floor is 0.01 even though the source's configured floor is 0.0.
            assertEquals(0.01, imp.getDouble("bidfloor"), 0.0)
            assertEquals(1, imp.getInt("instl"))
            assertEquals("interstitial", imp.getJSONObject("ext").getString("ad_type"))
            assertEquals("sig-bid", request.getJSONObject("user").getJSONArray("data").getJSONObject(0)
                .getJSONArray("segment").getJSONObject(0).getString("signal"))
            assertEquals("USD", request.getJSONArray("cur").getString(0))
        }
    }

    @Test
    fun aLowerBidLosesToTheWaterfallAndGetsItsLossNotice() {
        lateinit var server: LocalServer
        server = LocalServer { exchange, body ->
            if (exchange.requestURI.path == "/bid") 200 to bid(body, server) { put("price", 1.0) } else 200 to ""
        }
        server.use {
            val ad = load(server, 2.0)
            assertEquals(listOf("loaded"), heard)
            assertEquals(null, (ad.currentAd as TestNetAdapter.TestAd).markup)
            awaitUntil { server.requests.any { it.startsWith("/loss") } }
            assertTrue(server.requests.toString(), server.requests.contains("/loss?r=103&p=2.0"))
        }
    }

    /**
     * Loads with no waterfall unit, so the bid decides the round alone. It returns the only
     * failure line heard, together with every request other than the bid request.
     */
    private fun failure(status: Int, cur: String = "USD", edit: JSONObject.() -> Unit): Pair<String, List<String>> {
        lateinit var server: LocalServer
        server = LocalServer { exchange, body ->
            if (exchange.requestURI.path == "/bid") status to (if (status == 200) bid(body, server, cur, edit) else "") else 200 to ""
        }
        server.use {
            load(server, null)
            // The pause leaves time for a loss notice sent after the failure.
            Thread.sleep(100)
            return heard.single() to server.requests.filter { !it.startsWith("/bid") }
        }
    }

    @Test
    fun bidResponsesFailByTheirRules() {
        // A 204 answer is a plain no fill and sends no notice.
        assertEquals("failed No fill" to emptyList<String>(), failure(204) {})
        heard.clear()
        // A 4xx answer is a configuration error (code 10) of the source's network.
        val (message, notices) = failure(404) {}
        assertTrue(message, message.startsWith("failed Invalid configuration TestNet: Invalid Bid request 404"))
        assertEquals(emptyList<String>(), notices)

        heard.clear()
        // A rejected bid sends its loss notice with the reason, and fails the round with code 0.
        assertEquals("failed Internal error" to listOf("/loss?r=9&p=0.0"), failure(200) { put("price", 0) })
        heard.clear()
        assertEquals("failed Internal error" to listOf("/loss?r=7&p=0.0"), failure(200) { remove("ext") })
        heard.clear()
        // Loss reasons per rejection: price 0 gives 9, no ext gives 7 and a EUR currency gives 10;
        // the price macro reads 0.0 in each.
        assertEquals("failed Internal error" to listOf("/loss?r=10&p=0.0"), failure(200, "EUR") {})
    }
}
