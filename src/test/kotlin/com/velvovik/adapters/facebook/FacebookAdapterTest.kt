/*
 * Runs network 9's adapter through the core under Robolectric. Each test starts the services,
 * builds an initialized main adapter with one source of that network for the formats under test,
 * and loads through a TestLoader or a screen ad by its casId. The tests check which unit id each
 * format reads, that interstitial and rewarded ads show until closed, and that a blank placement
 * ends in no fill. They also check that a bid source sends its signal to a local bid server and
 * loads the markup it wins.
 */
package com.velvovik.adapters.facebook

import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.TestLoader
import com.velvovik.adapters.bidServer
import com.velvovik.adapters.loadScreen
import com.velvovik.adapters.networkConfig
import com.velvovik.adapters.showUntilClosed
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.RewardedScreenAd
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.source
import com.velvovik.internal.startServices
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
class FacebookAdapterTest {
    /**
     * Each format gets a distinct unit id, so unitId assertions show which key was read. A fresh
     * object is returned per call, so tests can override single keys.
     */
    private fun settings() = JSONObject().put("banner_id", "banner-1").put("inter_id", "inter-1")
        .put("reward_id", "reward-1").put("native_id", "native-1")

    /**
     * The label selects the kind of source: "F" is a plain unit, and "FBid" with an endpoint is
     * the bid source.
     */
    private fun main(label: String, settings: JSONObject, vararg formats: AdFormat) =
        initializedAdapter(networkConfig(listOf(source(9, "Facebook", label, settings)), *formats))

    @Before
    fun setUp() {
        startServices()
    }

    @Test
    fun bannerAndNativeLoadThroughTheCore() {
        val main = main("F", settings(), AdFormat.BANNER, AdFormat.NATIVE)
        // The cast makes the test fail if any other ad class was loaded.
        val banner = TestLoader(AdFormat.BANNER, main.casId).load() as FacebookBannerAd
        assertEquals("banner-1", banner.unitId)
        // The network's adapter must be initialized after the banner load.
        assertTrue(NetworkCatalog.findById(9).getAdapter(false).isInitialized)
        val native = TestLoader(AdFormat.NATIVE, main.casId).load() as FacebookNativeAd
        assertEquals("native-1", native.unitId)
    }

    @Test
    fun interstitialAndRewardedShowUntilClosed() {
        val main = main("F", settings(), AdFormat.INTERSTITIAL, AdFormat.REWARDED)
        val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
        assertEquals("loaded", loadScreen(interstitial))
        showUntilClosed(interstitial)
        val rewarded = RewardedScreenAd(main.casId)
        assertEquals("loaded", loadScreen(rewarded))
        // The rewarded show also passes "reward", which the interstitial's show omits.
        showUntilClosed(rewarded, "reward")
    }

    @Test
    fun aBlankPlacementFailsWithNoFill() {
        // Only the interstitial unit is emptied, and the load reports "No fill".
        val main = main("F", settings().put("inter_id", ""), AdFormat.INTERSTITIAL)
        assertEquals("failed No fill", loadScreen(InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)))
    }

    @Test
    fun aBidCarriesTheBidderTokenAndItsMarkupLoads() {
        // The server answers bids with the markup "fb-markup" and closes when the block ends.
        bidServer("fb-markup").use { server ->
            val main = main("FBid", settings().put("endpoint", server.url + "/bid"), AdFormat.INTERSTITIAL)
            val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
            assertEquals("loaded", loadScreen(interstitial))
            // The bid source is the only one, so the ad is its markup's.
            assertTrue(interstitial.currentAd is FacebookInterstitialAd)
            // The request's JSON body follows the first space of the first recorded request. The
            // signal sits at user.data[0].segment[0].signal.
            val user = JSONObject(server.requests[0].substringAfter(' ')).getJSONObject("user")
            val signal = user.getJSONArray("data").getJSONObject(0).getJSONArray("segment").getJSONObject(0).getString("signal")
            // The signal must start with this fixed prefix and a colon; the message shows the
            // whole signal on failure.
            assertTrue(signal, signal.startsWith("com.pro.best.active.group.app:"))
        }
    }
}
