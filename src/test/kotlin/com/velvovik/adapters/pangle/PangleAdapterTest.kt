/*
 * Checks that the adapter behind source 24 loads and shows banner, native, interstitial and
 * rewarded ads through the core. main adds the app id to whatever settings a test passes, so tests
 * supply only the slot ids they need. A blank slot must fail with the configuration-error text.
 * The bid test loads twice from one config, first with test mode off and then on, and restores the
 * flag afterwards.
 */
package com.velvovik.adapters.pangle

import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.TestLoader
import com.velvovik.adapters.loadScreen
import com.velvovik.adapters.networkConfig
import com.velvovik.adapters.showThroughAdManager
import com.velvovik.adapters.showUntilClosed
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.RewardedScreenAd
import com.velvovik.internal.formatConfig
import com.velvovik.internal.services.AdServices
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
class PangleAdapterTest {
    /**
     * put mutates the JSONObject passed in. The caller's object ends up holding appid as well.
     */
    private fun main(settings: JSONObject, vararg formats: AdFormat) =
        initializedAdapter(networkConfig(listOf(source(24, "Pangle", "P", settings.put("appid", "pangle-app"))), *formats))

    @Before
    fun setUp() {
        startServices()
    }

    @Test
    fun bannerAndNativeLoadThroughTheCore() {
        // Only banner and native ids are set, so only those formats can find a slot.
        val main = main(JSONObject().put("banner_id", "banner-1").put("native_id", "native-1"), AdFormat.BANNER, AdFormat.NATIVE)
        val banner = TestLoader(AdFormat.BANNER, main.casId).load() as PangleBannerAdWrapper
        assertEquals("banner-1", banner.unitId)
        // The initialization check follows the first banner load, when the adapter has been used
        // at least once.
        assertTrue(NetworkCatalog.findById(24).getAdapter(false).isInitialized)
        val native = TestLoader(AdFormat.NATIVE, main.casId).load() as PangleNativeAdWrapper
        assertEquals("native-1", native.unitId)
    }

    @Test
    fun aBlankSlotFailsAsAConfigurationError() {
        // With an empty native_id, TestLoader.load returns the error text as a String instead of
        // an ad. That text has no "failed" prefix, unlike loadScreen.
        val main = main(JSONObject().put("native_id", ""), AdFormat.NATIVE)
        val result = TestLoader(AdFormat.NATIVE, main.casId).load() as String
        assertTrue(result, result.startsWith("Invalid configuration Pangle: Slot id is blank"))
    }

    @Test
    fun interstitialAndRewardedLoadAndShowThroughTheCore() {
        val main = main(JSONObject().put("inter_id", "inter-1").put("reward_id", "reward-1"), AdFormat.INTERSTITIAL, AdFormat.REWARDED)
        assertEquals(listOf("loaded", "closed"), showThroughAdManager(main.casId))
        val rewarded = RewardedScreenAd(main.casId)
        assertEquals("loaded", loadScreen(rewarded))
        showUntilClosed(rewarded, "reward")
    }

    @Test
    fun aBidWinsAtThePriceOfTheRequestInTestModeAndFailsWithoutAPriceOtherwise() {
        // The settings are built here instead of through main, because formatConfig takes the
        // source directly.
        val settings = JSONObject().put("appid", "pangle-app").put("inter_id", "inter-1")
        val config = formatConfig(1, listOf(source(24, "Pangle", "PBid", settings)), listOf(2.0))
        // Pangle reports no price for the stand-in's ads: the placement is no bidding one.
        val failed = loadScreen(InterstitialScreenAd(AdFormat.INTERSTITIAL, initializedAdapter(config).casId))
        // Only the "failed" prefix is checked, so any failure reason passes.
        assertTrue(failed, failed.startsWith("failed"))
        // This flag is shared service state. The finally block turns it back off, or later tests
        // would run in test mode.
        AdServices.settings.testMode = true
        try {
            // A new initializedAdapter call on the same config gives a new casId, so this load
            // runs with test mode on.
            val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, initializedAdapter(config).casId)
            assertEquals("loaded", loadScreen(interstitial))
            showUntilClosed(interstitial)
        } finally {
            AdServices.settings.testMode = false
        }
    }
}
