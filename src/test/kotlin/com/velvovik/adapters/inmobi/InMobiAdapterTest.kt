/*
 * Checks that the adapter behind catalog source 10 initializes, loads and shows each ad format
 * through the mediation core under Robolectric. Every test builds new settings, wraps them in a
 * one-source config through main, and drives the ads by the casId of the adapter that comes back.
 * Full-screen tests load and then show until closed. Banner and native loads are checked through
 * the loaders. A bidding source and a non-numeric placement are covered as well.
 */
package com.velvovik.adapters.inmobi

import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.TestLoader
import com.velvovik.adapters.loadScreen
import com.velvovik.adapters.networkConfig
import com.velvovik.adapters.showBannerUntilImpression
import com.velvovik.adapters.showThroughAdManager
import com.velvovik.adapters.showUntilClosed
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.RewardedScreenAd
import com.velvovik.internal.formatConfig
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
class InMobiAdapterTest {
    /**
     * Builds a new object on every call, so a test that overrides one key with put changes only
     * its own copy. Every placement id here is a numeric string.
     */
    private fun settings() = JSONObject().put("AccountID", "acc-1").put("banner_id", "101").put("inter_id", "102")
        .put("reward_id", "103").put("native_id", "104")

    /**
     * The vararg formats decide which ad formats the config turns on for its single source. The
     * label is passed to source unchanged.
     */
    private fun main(label: String, settings: JSONObject, vararg formats: AdFormat) =
        initializedAdapter(networkConfig(listOf(source(10, "InMobi", label, settings)), *formats))

    @Before
    fun setUp() {
        // Runs before every test, so each test builds its adapter on started services.
        startServices()
    }

    @Test
    fun interstitialAndRewardedInitializeLoadAndShowThroughTheCore() {
        val main = main("I", settings(), AdFormat.INTERSTITIAL, AdFormat.REWARDED)
        // The interstitial loads and shows through the app's AdManager.
        assertEquals(listOf("loaded", "closed"), showThroughAdManager(main.casId))
        // The catalog entry for id 10 must report an initialized adapter once the interstitial has
        // shown.
        assertTrue(NetworkCatalog.findById(10).getAdapter(false).isInitialized)
        val rewarded = RewardedScreenAd(main.casId)
        // The rewarded ad reuses the same casId, so it loads on the adapter the interstitial has
        // already initialized.
        assertEquals("loaded", loadScreen(rewarded))
        showUntilClosed(rewarded, "reward")
    }

    @Test
    fun bannerAndNativeLoadThroughTheCore() {
        val main = main("I", settings(), AdFormat.BANNER, AdFormat.NATIVE)
        showBannerUntilImpression(main.casId)
        // The value "104" is the native_id from settings, so this proves that the native load
        // picked the native placement.
        assertEquals("104", (TestLoader(AdFormat.NATIVE, main.casId).load() as MediationNativeAd).unitId)
    }

    @Test
    fun aPlacementThatIsNoNumberFailsAsAConfigurationError() {
        // "abc" replaces the numeric "102". The assertion passes the result as its message, so a
        // mismatch prints the whole failure text.
        val main = main("I", settings().put("inter_id", "abc"), AdFormat.INTERSTITIAL)
        val result = loadScreen(InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId))
        assertTrue(result, result.startsWith("failed Invalid configuration InMobi: Invalid placement id: abc"))
    }

    @Test
    fun aBidPreloadsTheAdAndTheWonBidLoadsIt() {
        // The preloaded bid has no price, so the source's floor prices it.
        val config = formatConfig(1, listOf(source(10, "InMobi", "IBid", settings())), listOf(2.0))
        val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, initializedAdapter(config).casId)
        assertEquals("loaded", loadScreen(interstitial))
        // No reward tag is passed because an interstitial grants none.
        showUntilClosed(interstitial)
    }
}
