package com.velvovik.adapters.mintegral

import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.attach
import com.velvovik.adapters.formatConfig
import com.velvovik.adapters.loadAndShow
import com.velvovik.adapters.loadUnit
import com.velvovik.adapters.resumedActivity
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
class MintegralAdapterTest {
    @Before
    fun setUp() {
        startServices()
    }

    private fun unit(key: String, id: String) =
        JSONObject().put("appid", "app-1").put("appkey", "key-1").put("placement_id", "p-1").put(key, id)

    @Test
    fun interstitialInitializesLoadsAndShowsThroughTheCore() {
        val main = initializedAdapter(formatConfig(AdFormat.INTERSTITIAL, listOf(source(420, "Mintegral", "W", unit("inter_id", "u-1")))))
        assertEquals(listOf("loaded", "closed"), loadAndShow(main, AdFormat.INTERSTITIAL))
        assertTrue(NetworkCatalog.findById(23).getAdapter(true).isInitialized)
    }

    @Test
    fun theOtherFormatsLoadAndReportTheirEvents() {
        resumedActivity()
        for ((format, key) in listOf(AdFormat.REWARDED to "reward_id", AdFormat.APP_OPEN to "appopen_id")) {
            val heard = loadUnit(format, "Mintegral", unit(key, "u-2"))
            val ad = heard.ad as MediationScreenAd
            ad.listener = heard
            ad.showScreen(heard)
            awaitUntil { "dismissed" in heard.events }
            val expected = if (format == AdFormat.REWARDED) listOf("loaded", "shown", "reward", "dismissed") else listOf("loaded", "shown", "dismissed")
            assertEquals(expected, heard.events)
        }

        val banner = loadUnit(AdFormat.BANNER, "Mintegral", unit("banner_id", "u-3"), markup = "token-3")
        val bannerAd = banner.ad as MediationBannerAd
        assertEquals("token-3", bannerAd.creativeId)
        bannerAd.listener = banner
        attach(bannerAd.createView(AdRequestFactory.createRequest(AdFormat.BANNER, "") as BannerAdRequest2, banner))
        awaitUntil { "shown" in banner.events }

        val native = loadUnit(AdFormat.NATIVE, "Mintegral", unit("native_id", "u-4"))
        assertEquals(2, (native.ad as MediationNativeAd).revenuePrecision)
    }

    @Test
    fun aBlankUnitFailsWithTheSdkMessage() {
        val heard = loadUnit(AdFormat.INTERSTITIAL, "Mintegral", unit("inter_id", " "))
        assertEquals(listOf("failed 0"), heard.events)
        assertEquals("Unit id is empty", heard.error!!.message)
    }

    @Test
    fun aBidFetchedOnTheDeviceWinsAndLoadsByItsToken() {
        // The SDK's bid has no readable price, so the source's floor prices it.
        val main = initializedAdapter(formatConfig(AdFormat.INTERSTITIAL, listOf(source(421, "Mintegral", "MBid", unit("inter_id", "u-5"))), listOf(2.0)))
        assertEquals("loaded", loadAndShow(main, AdFormat.INTERSTITIAL)[0])
        awaitUntil { main.binding.eventService.events.any { it.contains("\"creative_id\":\"u-5-") } }
    }
}
