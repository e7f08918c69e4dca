/*
 * Checks that the adapter behind catalog entry 1 loads banner, native, interstitial and rewarded
 * ads through the core. It also checks that an inline banner placement takes the requested
 * adaptive size, that a blank placement fails as a configuration error, and that an OpenRTB bid
 * carries the network's token and loads the returned markup. Two tests change shared state: the
 * network's inline placement set and the catalog config's endpoint. Both restore it in finally
 * blocks, so the other tests see the default state.
 */
package com.velvovik.adapters.vungle

import ads.AdSize
import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.TestAdListener
import com.velvovik.adapters.TestLoader
import com.velvovik.adapters.bidServer
import com.velvovik.adapters.loadScreen
import com.velvovik.adapters.networkConfig
import com.velvovik.adapters.showUntilClosed
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.RewardedScreenAd
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.source
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.startServices
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.sdk.AdFormat
import com.vungle.ads.VungleAds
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
class VungleAdapterTest {
    /**
     * Builds a new object on every call. ApplicationID is the value that the bid token must start
     * with.
     */
    private fun settings() = JSONObject().put("ApplicationID", "vungle-app")
        .put("banner_PlacementID", "banner-1").put("inter_PlacementID", "inter-1")
        .put("reward_PlacementID", "reward-1").put("native_PlacementID", "native-1")

    private fun main(label: String, settings: JSONObject, vararg formats: AdFormat) =
        initializedAdapter(networkConfig(listOf(source(1, "Vungle", label, settings)), *formats))

    @Before
    fun setUp() {
        startServices()
    }

    @Test
    fun bannerAndNativeLoadThroughTheCore() {
        val main = main("V", settings(), AdFormat.BANNER, AdFormat.NATIVE)
        val banner = TestLoader(AdFormat.BANNER, main.casId).load() as VungleBannerAd
        assertEquals("banner-1", banner.unitId)
        // The initialization check follows the banner load, after the adapter has been used.
        assertTrue(NetworkCatalog.findById(1).getAdapter(false).isInitialized)
        val native = TestLoader(AdFormat.NATIVE, main.casId).load() as VungleNativeAd
        assertEquals("native-1", native.unitId)
    }

    @Test
    fun anAdaptiveBannerOfAnInlinePlacementTakesTheRequestedSize() {
        // The placement set is shared. It is cleared in finally so no later test sees "banner-1"
        // as inline.
        VungleAds.INLINE_PLACEMENTS.add("banner-1")
        try {
            val main = main("V", settings(), AdFormat.BANNER)
            val loader = TestLoader(AdFormat.BANNER, main.casId)
            // 360 by 120 with the last argument 1. The expected pixels are computed from this same
            // object below, so the test does not depend on screen density.
            val size = AdSize(360, 120, 1)
            (loader.adRequest as BannerAdRequest2).onValueChanged(size)
            val banner = loader.load() as VungleBannerAd
            // The view is created from the same request that carries the changed size, so its
            // layout params must reflect that size.
            val view = banner.createView(loader.adRequest as MediationBannerAdRequest, TestAdListener(AdFormat.BANNER))
            val params = view.layoutParams
            val app = AdServices.contextService.application!!
            // Width and height are compared together as a pair, so a mismatch in either one fails
            // the test.
            assertEquals(size.getWidthInPixels(app) to size.getHeightInPixels(app), params.width to params.height)
        } finally {
            VungleAds.INLINE_PLACEMENTS.clear()
        }
    }

    @Test
    fun interstitialAndRewardedShowUntilClosed() {
        val main = main("V", settings(), AdFormat.INTERSTITIAL, AdFormat.REWARDED)
        val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
        assertEquals("loaded", loadScreen(interstitial))
        showUntilClosed(interstitial)
        val rewarded = RewardedScreenAd(main.casId)
        assertEquals("loaded", loadScreen(rewarded))
        showUntilClosed(rewarded, "reward")
    }

    @Test
    fun aBlankPlacementFailsAsAConfigurationError() {
        val main = main("V", settings().put("inter_PlacementID", ""), AdFormat.INTERSTITIAL)
        val result = loadScreen(InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId))
        assertTrue(result, result.startsWith("failed Invalid configuration Vungle: Placement id is blank"))
    }

    @Test
    fun theOpenRtbSourceBidsWithTheSdkTokenAndItsMarkupLoads() {
        // The endpoint is set on the catalog config, not in the source settings. It is reset to
        // null in finally because the config outlives this test.
        val config = NetworkCatalog.findById(1).config
        bidServer("vungle-adm").use { server ->
            config.setParameter(server.url + "/bid", "endpoint")
            try {
                val main = main("VBid", settings(), AdFormat.INTERSTITIAL)
                val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
                assertEquals("loaded", loadScreen(interstitial))
                // The bid server's body "vungle-adm" ends up as the creative id, which proves the
                // markup was loaded.
                assertEquals("vungle-adm", interstitial.currentAd!!.creativeId)
                // The first recorded request is parsed after its first space. The token is read
                // from imp[0].ext.vungle.bid_token.
                val imp = JSONObject(server.requests[0].substringAfter(' ')).getJSONArray("imp").getJSONObject(0)
                // The token must start with the ApplicationID and a colon, "vungle-app:".
                assertTrue(imp.getJSONObject("ext").getJSONObject("vungle").getString("bid_token").startsWith("vungle-app:"))
            } finally {
                config.setParameter(null, "endpoint")
            }
        }
    }
}
