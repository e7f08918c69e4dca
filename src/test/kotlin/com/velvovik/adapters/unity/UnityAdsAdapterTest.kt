/*
 * Checks that the adapter behind source 4 loads banners in a resumed activity and shows
 * interstitial and rewarded ads until they close. A blank placement must fail as a configuration
 * error. In the bid test the adapter's endpoint points at a local bid server. The test reads the
 * recorded request body to check the signal the adapter sent, and checks that the returned markup
 * loads into a full-screen adapter.
 */
package com.velvovik.adapters.unity

import android.app.Activity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnityAdsAdapterTest {
    /**
     * Builds a new object on every call. Placement ids use the "_PlacementID" keys, and GameID is
     * the value that the bid signal starts with.
     */
    private fun settings() = JSONObject().put("GameID", "unity-game").put("banner_PlacementID", "banner-1")
        .put("inter_PlacementID", "inter-1").put("reward_PlacementID", "reward-1")

    private fun main(label: String, settings: JSONObject, vararg formats: AdFormat) =
        initializedAdapter(networkConfig(listOf(source(4, "UnityAds", label, settings)), *formats))

    @Before
    fun setUp() {
        startServices()
    }

    @Test
    fun theBannerLoadsInTheResumedActivity() {
        // The activity is built and set up before main, so it exists by the time the banner loads.
        Robolectric.buildActivity(Activity::class.java).setup()
        val main = main("U", settings(), AdFormat.BANNER)
        // The cast fails with an exception if the loader returns an error String instead of the
        // banner adapter.
        val banner = TestLoader(AdFormat.BANNER, main.casId).load() as UnityBannerAdapter
        assertEquals("banner-1", banner.unitId)
        assertTrue(NetworkCatalog.findById(4).getAdapter(false).isInitialized)
    }

    @Test
    fun interstitialAndRewardedShowUntilClosed() {
        val main = main("U", settings(), AdFormat.INTERSTITIAL, AdFormat.REWARDED)
        val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
        assertEquals("loaded", loadScreen(interstitial))
        showUntilClosed(interstitial)
        val rewarded = RewardedScreenAd(main.casId)
        assertEquals("loaded", loadScreen(rewarded))
        showUntilClosed(rewarded, "reward")
    }

    @Test
    fun aBlankPlacementFailsAsAConfigurationError() {
        val main = main("U", settings().put("inter_PlacementID", ""), AdFormat.INTERSTITIAL)
        val result = loadScreen(InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId))
        // An empty inter_PlacementID must produce the configuration-error prefix, not a network
        // failure.
        assertTrue(result, result.startsWith("failed Invalid configuration UnityAds: Placement id is blank"))
    }

    @Test
    fun aBidCarriesTheTokenAndItsMarkupLoads() {
        // use closes the bid server after the block, even when an assertion fails.
        bidServer("unity-markup").use { server ->
            val main = main("UBid", settings().put("endpoint", server.url + "/bid"), AdFormat.INTERSTITIAL)
            val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
            assertEquals("loaded", loadScreen(interstitial))
            // The loaded ad must be the full-screen adapter, which shows that the markup from the
            // server was taken.
            assertTrue(interstitial.currentAd is UnityFullscreenAdapter)
            // The first recorded request is read after its first space, then parsed as JSON. The
            // path is user, data[0], segment[0], signal.
            val user = JSONObject(server.requests[0].substringAfter(' ')).getJSONObject("user")
            val signal = user.getJSONArray("data").getJSONObject(0).getJSONArray("segment").getJSONObject(0).getString("signal")
            // The signal must start with the GameID followed by a colon, "unity-game:".
            assertTrue(signal, signal.startsWith("unity-game:"))
        }
    }
}
