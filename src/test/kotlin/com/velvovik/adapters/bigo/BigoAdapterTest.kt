/*
 * Covers the Bigo adapter through the core. Each test builds a main adapter with one source of id
 * 19 for the formats it needs. The tests load and show full-screen ads, load banner and native
 * ads, check the blank-slot error, and run a bid through a local bid server. The bid test labels
 * its source "BBid", while the others use "B".
 */
package com.velvovik.adapters.bigo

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
class BigoAdapterTest {
    /**
     * One app id and a slot per format, s-1 to s-5. Tests override one key where needed, for
     * example a blank inter_id.
     */
    private fun settings() = JSONObject().put("appid", "app-9").put("banner_id", "s-1").put("inter_id", "s-2")
        .put("reward_id", "s-3").put("appopen_id", "s-4").put("native_id", "s-5")

    private fun main(label: String, settings: JSONObject, vararg formats: AdFormat) =
        initializedAdapter(networkConfig(listOf(source(19, "Bigo", label, settings)), *formats))

    @Before
    fun setUp() {
        startServices()
    }

    @Test
    fun fullScreenAdsInitializeLoadAndShowThroughTheCore() {
        val main = main("B", settings(), AdFormat.INTERSTITIAL, AdFormat.REWARDED, AdFormat.APP_OPEN)
        // The interstitial loads and shows through the app's AdManager.
        assertEquals(listOf("loaded", "closed"), showThroughAdManager(main.casId))
        // Checked after a load has gone through.
        assertTrue(NetworkCatalog.findById(19).getAdapter(false).isInitialized)
        val rewarded = RewardedScreenAd(main.casId)
        assertEquals("loaded", loadScreen(rewarded))
        // Waits for a "reward" event as well as the close.
        showUntilClosed(rewarded, "reward")
        // App-open ads are splash ads, which close when skipped.
        val splash = InterstitialScreenAd(AdFormat.APP_OPEN, main.casId)
        assertEquals("loaded", loadScreen(splash))
        showUntilClosed(splash)
    }

    @Test
    fun bannerAndNativeLoadThroughTheCore() {
        val main = main("B", settings(), AdFormat.BANNER, AdFormat.NATIVE)
        showBannerUntilImpression(main.casId)
        // The native ad's unit must be the native_id slot, s-5.
        assertEquals("s-5", (TestLoader(AdFormat.NATIVE, main.casId).load() as MediationNativeAd).unitId)
    }

    @Test
    fun aBlankSlotFailsAsAnInvalidRequest() {
        val main = main("B", settings().put("inter_id", ""), AdFormat.INTERSTITIAL)
        val result = loadScreen(InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId))
        assertTrue(result, result.startsWith("failed Invalid configuration Bigo: Slot id is empty"))
    }

    @Test
    fun theBidderTokenGoesToTheBidServerAndTheWonMarkupLoads() {
        val config = NetworkCatalog.findById(19).config
        // use closes the server when the block ends.
        bidServer("bigo-adm").use { server ->
            config.setParameter(server.url + "/bid", "endpoint")
            try {
                val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, main("BBid", settings(), AdFormat.INTERSTITIAL).casId)
                assertEquals("loaded", loadScreen(interstitial))
                // The stand-in's creative id is the bid markup the load carried.
                assertEquals("bigo-adm", interstitial.currentAd!!.creativeId)
                // Drops everything up to the first space of the recorded request, leaving the JSON
                // body, whose user.buyeruid holds the bidder token.
                val token = JSONObject(server.requests[0].substringAfter(' ')).getJSONObject("user").getString("buyeruid")
                // The token must start with the app id plus a dash, "app-9-".
                assertTrue(token, token.startsWith("app-9-"))
            } finally {
                config.setParameter(null, "endpoint")
            }
        }
    }
}
