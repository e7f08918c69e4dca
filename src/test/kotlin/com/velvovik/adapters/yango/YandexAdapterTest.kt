/*
 * Checks that the adapter behind source 15 loads and shows interstitial, rewarded, app-open,
 * banner and native ads through the core. Each test builds new settings, then a config through
 * main, and works by casId. A unit id of one space must fail as a configuration error. In the bid
 * test the endpoint points at a local bid server. The test checks the recorded request's signal
 * and that the returned markup becomes the creative id.
 */
package com.velvovik.adapters.yango

import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.TestLoader
import com.velvovik.adapters.bidServer
import com.velvovik.adapters.loadScreen
import com.velvovik.adapters.networkConfig
import com.velvovik.adapters.showBannerUntilImpression
import com.velvovik.adapters.showThroughAdManager
import com.velvovik.adapters.showUntilClosed
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.RewardedScreenAd
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.source
import com.velvovik.internal.startServices
import com.velvovik.mediation.MediationNativeAd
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
class YandexAdapterTest {
    /**
     * Builds a new object on every call. No app id key is set; only unit ids are given, one per
     * format.
     */
    private fun settings() = JSONObject().put("banner_id", "R-M-1").put("inter_id", "R-M-2")
        .put("reward_id", "R-M-3").put("appopen_id", "R-M-4").put("native_id", "R-M-5")

    private fun main(label: String, settings: JSONObject, vararg formats: AdFormat) =
        initializedAdapter(networkConfig(listOf(source(15, "Yandex", label, settings)), *formats))

    @Before
    fun setUp() {
        startServices()
    }

    @Test
    fun fullScreenAdsInitializeLoadAndShowThroughTheCore() {
        val main = main("Y", settings(), AdFormat.INTERSTITIAL, AdFormat.REWARDED, AdFormat.APP_OPEN)
        // The interstitial loads and shows through the app's AdManager.
        assertEquals(listOf("loaded", "closed"), showThroughAdManager(main.casId))
        // The catalog entry for id 15 must report an initialized adapter after the first show.
        assertTrue(NetworkCatalog.findById(15).getAdapter(false).isInitialized)
        val rewarded = RewardedScreenAd(main.casId)
        assertEquals("loaded", loadScreen(rewarded))
        showUntilClosed(rewarded, "reward")
        // The app-open ad shows through the shared full-screen wrapper.
        val appOpen = InterstitialScreenAd(AdFormat.APP_OPEN, main.casId)
        // The app-open ad reuses the casId and loads as an InterstitialScreenAd of format
        // APP_OPEN.
        assertEquals("loaded", loadScreen(appOpen))
        showUntilClosed(appOpen)
    }

    @Test
    fun bannerAndNativeLoadThroughTheCore() {
        val main = main("Y", settings(), AdFormat.BANNER, AdFormat.NATIVE)
        showBannerUntilImpression(main.casId)
        // "R-M-5" is the native_id, so the native load must have used the native unit.
        assertEquals("R-M-5", (TestLoader(AdFormat.NATIVE, main.casId).load() as MediationNativeAd).unitId)
    }

    @Test
    fun aBlankUnitFailsAsAnInvalidRequest() {
        // The unit id is a single space, yet the expected message says the id is empty.
        val result = loadScreen(InterstitialScreenAd(AdFormat.INTERSTITIAL, main("Y", settings().put("inter_id", " "), AdFormat.INTERSTITIAL).casId))
        assertTrue(result, result.startsWith("failed Invalid configuration Yandex: Ad unit id is empty"))
    }

    @Test
    fun theBidderTokenGoesToTheBidServerAndTheWonMarkupLoads() {
        // use closes the bid server once the block ends, including when an assertion fails.
        bidServer("yandex-adm").use { server ->
            val main = main("YBid", settings().put("endpoint", server.url + "/bid"), AdFormat.INTERSTITIAL)
            val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
            // The ad must load from the markup that the server returned for the endpoint set in
            // settings.
            assertEquals("loaded", loadScreen(interstitial))
            // The stand-in's creative id is the bid data the load carried.
            assertEquals("yandex-adm", interstitial.currentAd!!.creativeId)
            // The first recorded request is parsed after its first space. The signal sits at user,
            // data[0], segment[0].
            val signal = JSONObject(server.requests[0].substringAfter(' ')).getJSONObject("user").getJSONArray("data")
                .getJSONObject(0).getJSONArray("segment").getJSONObject(0).getString("signal")
            // The signal must start with the format name, "INTERSTITIAL-", and not with an app id
            // as in the other bid tests.
            assertTrue(signal, signal.startsWith("INTERSTITIAL-"))
        }
    }
}
