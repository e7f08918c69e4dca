/*
 * Tests the Google adapter in two roles: as a network the core loads from, and as CASBridge, the
 * entry point Google's mediation calls to load a core ad. Each test builds an initialized main
 * adapter from formatConfig with one source, then loads by its casId and reads the result from the
 * ad's class and kind, from heard, or from the local bid server's requests. In the bridge test, a
 * core request's extras reach CASBridge, the load callback hands back an events object, and
 * AdapterUtils.applyLoadedAd puts the Google ad in the core ad's place before the show events are
 * relayed.
 */
package com.velvovik.adapters.google

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Base64
import app.group.ui.AdContent
import com.bumptech.glide.NetworkCatalog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.velvovik.adapters.TestNetAdapter
import com.velvovik.adapters.google.core.AdapterUtils
import com.velvovik.adapters.google.core.CASBridge
import com.velvovik.adapters.google.wrapper.AdBridge
import com.velvovik.internal.LocalServer
import com.velvovik.internal.TestLoader
import com.velvovik.internal.awaitUntil
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.formatConfig
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.source
import com.velvovik.internal.startServices
import com.velvovik.sdk.AdFormat
import org.json.JSONArray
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
class GoogleAdapterTest {
    /**
     * Callbacks append event words here while awaitUntil reads the list, so it is synchronized.
     */
    private val heard = Collections.synchronizedList(ArrayList<String>())
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        startServices()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Reset in every test, so no earlier test's value carries over.
        AdServices.nextAllowedTime = 0
    }

    /** A main adapter whose configuration serves the format from one source of the network. */
    private fun casId(format: AdFormat, net: String, settings: JSONObject): String =
        initializedAdapter(formatConfig(format.index, listOf(source(300, net, "W", settings)), listOf(1.0))).casId

    @Test
    fun interstitialInitsTheSdkLoadsAndShowsThroughTheCore() {
        val ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, casId(AdFormat.INTERSTITIAL, "Google", JSONObject().put("inter_id", "unit-1")))
        ad.startLoad(0)
        // The wait ends only when the core has placed a loaded ad.
        awaitUntil { ad.currentAd != null }
        assertTrue(NetworkCatalog.findById(0).getAdapter(true).isInitialized)
        // kind tells full-screen ads apart: 2 here for the interstitial, while the next test
        // expects 0 for rewarded and 1 for app open.
        assertEquals(2, (ad.currentAd as GoogleFullScreenAd).kind)

        (ad.adRequest as ScreenAdRequest).dismissCallback = AdContent { heard.add("closed") }
        ad.show(activity, false)
        awaitUntil { heard.isNotEmpty() }
        assertEquals(listOf("closed"), heard)
    }

    @Test
    fun bannerNativeRewardedAndAppOpenLoadThroughTheCore() {
        // The unit key is keyName() plus "_id". Each result is the ad's simple class name, with
        // kind appended for full-screen ads. For example, REWARDED gives "GoogleFullScreenAd" plus
        // 0.
        val loaded = listOf(AdFormat.BANNER, AdFormat.NATIVE, AdFormat.REWARDED, AdFormat.APP_OPEN).map { format ->
            val ad = TestLoader(format, casId(format, "Google", JSONObject().put(format.keyName() + "_id", "unit-1"))).load().ad
            ad?.javaClass?.simpleName + ((ad as? GoogleFullScreenAd)?.kind ?: "")
        }
        assertEquals(listOf("AdViewWrapper", "NativeAdWrapper", "GoogleFullScreenAd0", "GoogleFullScreenAd1"), loaded)
    }

    @Test
    fun aBlankUnitFailsAsAnInvalidConfiguration() {
        // A unit made only of a space counts as blank, and the load error carries code 10.
        val loader = TestLoader(AdFormat.INTERSTITIAL, casId(AdFormat.INTERSTITIAL, "Google", JSONObject().put("inter_id", " "))).load()
        assertEquals(10, loader.error!!.code)
        assertTrue(loader.error!!.message, loader.error!!.message.startsWith("Invalid configuration Google: Invalid ad unit id"))
    }

    @Test
    fun bidSignalsGoToTheBidServerAndTheWonMarkupLoads() {
        // Non-/bid paths get an empty 200. The bid carries price 4.0, seat s1 and the ad string in
        // ext.signaldata, and the response echoes the request id.
        val server = LocalServer { exchange, body ->
            if (exchange.requestURI.path != "/bid") return@LocalServer 200 to ""
            val bid = JSONObject().put("id", "b1").put("impid", "1").put("price", 4.0)
                .put("ext", JSONObject().put("signaldata", "ad-string"))
            200 to JSONObject().put("id", JSONObject(body).getString("id")).put("cur", "USD")
                .put("seatbid", JSONArray().put(JSONObject().put("seat", "s1").put("bid", JSONArray().put(bid)))).toString()
        }
        server.use {
            val settings = JSONObject().put("inter_id", "bid-unit").put("endpoint", server.url + "/bid")
            // Format index 1 is passed directly: one bid source labelled "GBid" with the value
            // 0.0.
            val config = formatConfig(1, listOf(source(301, "Google", "GBid", settings)), listOf(0.0))
            val ad = TestLoader(AdFormat.INTERSTITIAL, initializedAdapter(config).casId).load().ad as GoogleFullScreenAd

            // The first /bid request's JSON body follows the first space of its recorded line.
            val request = JSONObject(server.requests.first { it.startsWith("/bid") }.substringAfter(' '))
            val signal = request.getJSONObject("user").getJSONArray("data").getJSONObject(0)
                .getJSONArray("segment").getJSONObject(0).getString("signal")
            // Once decoded from Base64, the signal starts with the unit id and the format name,
            // separated by pipes.
            assertTrue(String(Base64.decode(signal, Base64.DEFAULT)).startsWith("bid-unit|INTERSTITIAL|"))
            // Loaded by the bid's ad string: a precise price.
            assertEquals(1, ad.revenuePrecision)
        }
    }

    @Test
    fun casBridgeLoadsAndShowsACoreAdWhenGoogleCallsIt() {
        // The core side holds a TestNet interstitial source with unit "fill", which the bridge
        // loads later.
        val main = initializedAdapter(formatConfig(1, listOf(source(200, "TestNet", "W", JSONObject().put("inter_id", "fill"))), listOf(1.0)))
        AdRequestFactory.currentCasId = main.casId
        // A "Core" Google load registers its bridge in the extras Google hands CASBridge.
        val request = AdRequestFactory.createRequest(AdFormat.INTERSTITIAL, main.casId)
        // Marking the request's mediation as network 0 with label "Core" is what makes
        // buildAdRequest put a bridge into the CASBridge extras.
        request.mediation = SourceSettings(NetworkCatalog.findById(0), "Core")
        // The same holder goes to buildAdRequest and later to applyLoadedAd, which links the
        // Google load to this request.
        val holder = InterstitialLoadCallback()
        val extras = request.buildAdRequest(holder).getNetworkExtrasBundle(CASBridge::class.java)
        var bridge: AdBridge? = null
        // Each callback records one word, so the order of relayed show events can be compared at
        // the end.
        val events = object : MediationInterstitialAdCallback {
            override fun onAdFailedToShow(error: AdError) { heard.add("show failed") }
            override fun onAdOpened() { heard.add("opened") }
            override fun onAdClosed() { heard.add("closed") }
            override fun reportAdImpression() { heard.add("impression") }
            override fun reportAdClicked() { heard.add("clicked") }
        }
        val callback = object : MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> {
            override fun onSuccess(ad: MediationInterstitialAd): MediationInterstitialAdCallback {
                // Capturing the bridge and returning events gives the bridge the channel through
                // which it reports show events.
                bridge = ad as AdBridge
                return events
            }

            override fun onFailure(error: AdError) { heard.add("failed ${error.message}") }
        }
        // The server parameters carry the label "0.5", and the extras carry the bridge
        // registration built above.
        CASBridge().loadInterstitialAd(MediationInterstitialAdConfiguration(Bundle().apply { putString("label", "0.5") }, extras), callback)
        awaitUntil { bridge != null || heard.isNotEmpty() }
        // Nothing heard means the core load succeeded without failure callbacks.
        assertEquals(listOf<String>(), heard)
        // The bridge's content is the TestNet ad that the core loaded for the bridge.
        val ad = bridge!!.content as TestNetAdapter.TestAd

        // Google answers that CASBridge served the load: the Google ad takes the core ad's place.
        val served = GoogleFullScreenAd(2)
        // The ResponseInfo names CASBridge as the serving adapter, so the served Google ad takes
        // the bridge's place.
        val result = AdapterUtils.applyLoadedAd(served, holder, ResponseInfo("r1", CASBridge::class.java.name, null), request)
        assertEquals(bridge, result)
        assertEquals(ad.sourceId, served.sourceId)
        // The served ad takes the core ad's source id and a cost per mille of 1.0.
        assertEquals(1.0, served.costPerMille, 0.0)

        // After showAd, the test plays the core ad's lifecycle through shownTo. Each call must
        // reach events as opened, impression, clicked and closed, in that order.
        bridge!!.showAd(activity)
        ad.shownTo!!.onAdShown(ad)
        ad.shownTo!!.onAdImpression(ad)
        ad.shownTo!!.onAdClicked(ad)
        ad.shownTo!!.onAdDismissed(ad)
        // The relayed events arrive after the calls return, so the test waits for all four before
        // checking their order.
        awaitUntil { heard.size == 4 }
        assertEquals(listOf("opened", "impression", "clicked", "closed"), heard)
    }
}
