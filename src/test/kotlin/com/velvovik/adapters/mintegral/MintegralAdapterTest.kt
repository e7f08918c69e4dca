/*
 * Checks that the adapter behind source 23 initializes, loads and shows interstitial, rewarded,
 * app-open, banner and native ads through the core. Each test builds new settings and a one-source
 * config through main, then works by casId. The failure test expects the core's generic internal
 * error for a blank unit. The bid test expects the won ad's creative id to start with the
 * interstitial unit id.
 */
package com.velvovik.adapters.mintegral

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
class MintegralAdapterTest {
    /**
     * Builds a new object on every call. It holds app credentials plus one unit id per format, so
     * each format's load can be traced to its own unit.
     */
    private fun settings() = JSONObject().put("appid", "app-1").put("appkey", "key-1").put("placement_id", "p-1")
        .put("banner_id", "u-1").put("inter_id", "u-2").put("reward_id", "u-3").put("appopen_id", "u-4").put("native_id", "u-5")

    private fun main(label: String, settings: JSONObject, vararg formats: AdFormat) =
        initializedAdapter(networkConfig(listOf(source(23, "Mintegral", label, settings)), *formats))

    @Before
    fun setUp() {
        startServices()
    }

    @Test
    fun fullScreenAdsInitializeLoadAndShowThroughTheCore() {
        val main = main("M", settings(), AdFormat.INTERSTITIAL, AdFormat.REWARDED, AdFormat.APP_OPEN)
        // The interstitial loads and shows through the app's AdManager.
        assertEquals(listOf("loaded", "closed"), showThroughAdManager(main.casId))
        // The catalog entry for id 23 must report an initialized adapter after the first show.
        assertTrue(NetworkCatalog.findById(23).getAdapter(false).isInitialized)
        val rewarded = RewardedScreenAd(main.casId)
        assertEquals("loaded", loadScreen(rewarded))
        showUntilClosed(rewarded, "reward")
        // App-open ads are splash ads, shown in a dialog.
        val splash = InterstitialScreenAd(AdFormat.APP_OPEN, main.casId)
        // The app-open ad reuses the casId and loads as an InterstitialScreenAd of format
        // APP_OPEN.
        assertEquals("loaded", loadScreen(splash))
        showUntilClosed(splash)
    }

    @Test
    fun bannerAndNativeLoadThroughTheCore() {
        val main = main("M", settings(), AdFormat.BANNER, AdFormat.NATIVE)
        // The banner loader must return the adapter's own banner type, not an error string.
        assertTrue(TestLoader(AdFormat.BANNER, main.casId).load() is MintegralBannerAd)
        // A campaign loaded without a bid is priced at the unit's floor.
        assertEquals(2, (TestLoader(AdFormat.NATIVE, main.casId).load() as MediationNativeAd).revenuePrecision)
    }

    @Test
    fun aBlankUnitFailsWithCodeZero() {
        // A single space, not an empty string, is put as the unit id for this case.
        val main = main("M", settings().put("inter_id", " "), AdFormat.INTERSTITIAL)
        // Mintegral reports a message only; one that names no known cause is an internal error (code 0).
        assertEquals("failed Internal error", loadScreen(InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)))
    }

    @Test
    fun aBidFetchedOnTheDeviceWinsAndLoadsByItsToken() {
        // The SDK's bid has no readable price, so the source's floor prices it.
        val config = formatConfig(1, listOf(source(23, "Mintegral", "MBid", settings())), listOf(2.0))
        // A new adapter is initialized from the bid config. Its casId therefore differs from the
        // casIds in the other tests.
        val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, initializedAdapter(config).casId)
        assertEquals("loaded", loadScreen(interstitial))
        // The stand-in's creative id is the won bid's token, made of the unit id.
        val creativeId = interstitial.currentAd!!.creativeId
        // Passing creativeId as the message shows the actual value when the prefix "u-2-" (the
        // inter_id) is missing.
        assertTrue(creativeId, creativeId.startsWith("u-2-"))
    }
}
