package com.velvovik.adapters.yango

import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.Heard
import com.velvovik.adapters.attach
import com.velvovik.adapters.formatConfig
import com.velvovik.adapters.loadAndShow
import com.velvovik.adapters.loadUnit
import com.velvovik.adapters.resumedActivity
import com.velvovik.internal.LocalServer
import com.velvovik.internal.awaitUntil
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.source
import com.velvovik.internal.startServices
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationScreenAd
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.sdk.AdFormat
import org.json.JSONArray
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
class YandexAdapterTest {
    @Before
    fun setUp() {
        startServices()
    }

    private fun unit(key: String, id: String) = JSONObject().put(key, id)

    @Test
    fun interstitialInitializesLoadsAndShowsThroughTheCore() {
        val main = initializedAdapter(formatConfig(AdFormat.INTERSTITIAL, listOf(source(410, "Yandex", "W", unit("inter_id", "R-M-1")))))
        assertEquals(listOf("loaded", "closed"), loadAndShow(main, AdFormat.INTERSTITIAL))
        assertTrue(NetworkCatalog.findById(15).getAdapter(true).isInitialized)
    }

    @Test
    fun theOtherFormatsLoadAndReportTheirEvents() {
        resumedActivity()
        val rewarded = loadUnit(AdFormat.REWARDED, "Yandex", unit("reward_id", "R-M-2"))
        val ad = rewarded.ad as MediationScreenAd
        ad.listener = rewarded
        ad.showScreen(rewarded)
        awaitUntil { "dismissed" in rewarded.events }
        assertEquals(listOf("loaded", "shown", "impression", "reward", "dismissed"), rewarded.events)

        val appOpen = loadUnit(AdFormat.APP_OPEN, "Yandex", unit("appopen_id", "R-M-3"))
        (appOpen.ad as MediationScreenAd).let {
            it.listener = appOpen
            it.showScreen(appOpen)
        }
        awaitUntil { "dismissed" in appOpen.events }
        assertEquals(listOf("loaded", "impression", "dismissed"), appOpen.events)

        val banner = loadUnit(AdFormat.BANNER, "Yandex", unit("banner_id", "R-M-4"))
        (banner.ad as MediationBannerAd).let {
            it.listener = banner
            attach(it.createView(AdRequestFactory.createRequest(AdFormat.BANNER, "") as BannerAdRequest2, banner))
        }
        awaitUntil { "impression" in banner.events }

        val native = loadUnit(AdFormat.NATIVE, "Yandex", unit("native_id", "R-M-5"), markup = "bid-7")
        assertEquals("bid-7", (native.ad as MediationNativeAd).creativeId)
    }

    @Test
    fun aBlankUnitFailsAsAnInvalidRequest() {
        val heard: Heard = loadUnit(AdFormat.INTERSTITIAL, "Yandex", unit("inter_id", " "))
        assertEquals(listOf("failed 10"), heard.events)
    }

    @Test
    fun aBidderTokenGoesToTheBidServerAndTheWonMarkupLoads() {
        LocalServer { _, body ->
            val imp = JSONObject(body).getJSONArray("imp").getJSONObject(0)
            val bid = JSONObject().put("id", "b1").put("impid", imp.getString("id")).put("price", 3.0)
                .put("ext", JSONObject().put("signaldata", "markup-9"))
            200 to JSONObject().put("id", JSONObject(body).getString("id")).put("cur", "USD")
                .put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(bid)))).toString()
        }.use { server ->
            val settings = unit("inter_id", "R-M-6").put("endpoint", server.url + "/bid")
            val main = initializedAdapter(formatConfig(AdFormat.INTERSTITIAL, listOf(source(411, "Yandex", "YBid", settings)), listOf(0.0)))
            assertEquals("loaded", loadAndShow(main, AdFormat.INTERSTITIAL)[0])
            val request = JSONObject(server.requests.single().substringAfter(' '))
            val signal = request.getJSONObject("user").getJSONArray("data").getJSONObject(0)
                .getJSONArray("segment").getJSONObject(0).getString("signal")
            assertTrue(signal, signal.startsWith("INTERSTITIAL-"))
            // The stand-in's creative id is the bid data the load carried.
            awaitUntil { main.binding.eventService.events.any { it.contains("\"creative_id\":\"markup-9\"") } }
        }
    }
}
