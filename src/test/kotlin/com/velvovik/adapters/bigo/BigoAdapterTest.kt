package com.velvovik.adapters.bigo

import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.attach
import com.velvovik.adapters.formatConfig
import com.velvovik.adapters.loadAndShow
import com.velvovik.adapters.loadUnit
import com.velvovik.adapters.resumedActivity
import com.velvovik.internal.LocalServer
import com.velvovik.internal.awaitUntil
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.source
import com.velvovik.internal.startServices
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationScreenAd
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
class BigoAdapterTest {
    @Before
    fun setUp() {
        startServices()
    }

    private fun unit(key: String, id: String) = JSONObject().put("appid", "app-9").put(key, id)

    @Test
    fun interstitialInitializesLoadsAndShowsThroughTheCore() {
        val main = initializedAdapter(formatConfig(AdFormat.INTERSTITIAL, listOf(source(430, "Bigo", "W", unit("inter_id", "s-1")))))
        assertEquals(listOf("loaded", "closed"), loadAndShow(main, AdFormat.INTERSTITIAL))
        assertTrue(NetworkCatalog.findById(19).getAdapter(true).isInitialized)
    }

    @Test
    fun theOtherFormatsLoadAndReportTheirEvents() {
        resumedActivity()
        // App-open ads are splash ads, whose skip closes them.
        for ((format, key) in listOf(AdFormat.REWARDED to "reward_id", AdFormat.APP_OPEN to "appopen_id")) {
            val heard = loadUnit(format, "Bigo", unit(key, "s-2"))
            val ad = heard.ad as MediationScreenAd
            ad.listener = heard
            ad.showScreen(heard)
            awaitUntil { "dismissed" in heard.events }
            val reward = if (format == AdFormat.REWARDED) listOf("reward") else emptyList()
            assertEquals(listOf("loaded", "shown", "impression") + reward + "dismissed", heard.events)
        }

        val banner = loadUnit(AdFormat.BANNER, "Bigo", unit("banner_id", "s-3"))
        (banner.ad as MediationBannerAd).let {
            it.listener = banner
            attach(it.createView(AdRequestFactory.createRequest(AdFormat.BANNER, "") as BannerAdRequest2, banner))
        }
        awaitUntil { "impression" in banner.events }

        val native = loadUnit(AdFormat.NATIVE, "Bigo", unit("native_id", "s-4"), markup = "adm-4")
        assertEquals("adm-4", (native.ad as MediationNativeAd).creativeId)
    }

    @Test
    fun aBlankSlotFailsAsAnInvalidRequest() {
        assertEquals(listOf("failed 10"), loadUnit(AdFormat.INTERSTITIAL, "Bigo", unit("inter_id", "")).events)
    }

    @Test
    fun theBidderTokenGoesToTheBidServerAndTheWonMarkupLoads() {
        LocalServer { _, body ->
            val request = JSONObject(body)
            val bid = JSONObject().put("id", "b1").put("impid", request.getJSONArray("imp").getJSONObject(0).getString("id"))
                .put("price", 3.0).put("adm", "adm-1")
            200 to JSONObject().put("id", request.getString("id")).put("cur", "USD")
                .put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(bid)))).toString()
        }.use { server ->
            NetworkCatalog.findById(19).config.setParameter(server.url + "/bid", "endpoint")
            val main = initializedAdapter(formatConfig(AdFormat.INTERSTITIAL, listOf(source(431, "Bigo", "BBid", unit("inter_id", "s-5"))), listOf(0.0)))
            assertEquals("loaded", loadAndShow(main, AdFormat.INTERSTITIAL)[0])
            val token = JSONObject(server.requests.single().substringAfter(' ')).getJSONObject("user").getString("buyeruid")
            assertTrue(token, token.startsWith("app-9-"))
            // The stand-in's creative id is the bid markup the load carried.
            awaitUntil { main.binding.eventService.events.any { it.contains("\"creative_id\":\"adm-1\"") } }
            NetworkCatalog.findById(19).config.setParameter(null, "endpoint")
        }
    }
}
