/*
 * Drives network 3's adapter through the core's load pipeline under Robolectric. Each test starts
 * the services, builds an initialized main adapter whose configuration holds one source of that
 * network for the formats under test, and loads through a TestLoader or a screen ad keyed by that
 * adapter's casId. The tests cover four cases: a banner whose impression follows the placing of
 * its view, interstitial and rewarded shows, a blank unit ending in no fill, and a bid whose
 * request signal and cached markup are checked against a local bid server.
 */
package com.velvovik.adapters.chartboost

import android.app.Activity
import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.TestAdListener
import com.velvovik.adapters.TestLoader
import com.velvovik.adapters.bidServer
import com.velvovik.adapters.loadScreen
import com.velvovik.adapters.networkConfig
import com.velvovik.adapters.showUntilClosed
import com.velvovik.internal.awaitUntil
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.RewardedScreenAd
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.source
import com.velvovik.internal.startServices
import com.velvovik.mediation.core.MediationBannerAdRequest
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
class ChartboostAdapterTest {
    /**
     * Each format gets its own unit id, so an assertion on unitId shows which key the adapter
     * read. Every call returns a fresh object, so a test can overwrite one key with put without
     * touching the others.
     */
    private fun settings() = JSONObject().put("appid", "cb-app").put("AppSignature", "cb-signature")
        .put("banner_id", "banner-1").put("inter_id", "inter-1").put("reward_id", "reward-1")

    /**
     * The label selects the kind of source: "C" is a plain unit, and "CBid" plus an endpoint is
     * the bid source. The formats decide which format tables networkConfig fills.
     */
    private fun main(label: String, settings: JSONObject, vararg formats: AdFormat) =
        initializedAdapter(networkConfig(listOf(source(3, "Chartboost", label, settings)), *formats))

    @Before
    fun setUp() {
        // This runs before every test, so each main adapter is built on freshly started services.
        startServices()
    }

    @Test
    fun theBannerLoadsThroughTheCoreAndShowsOnceItsViewIsPlaced() {
        val main = main("C", settings(), AdFormat.BANNER)
        val loader = TestLoader(AdFormat.BANNER, main.casId)
        // The cast makes the test fail if the core picked any other ad class.
        val banner = loader.load() as ChartboostAdAdapter
        assertEquals("banner-1", banner.unitId)
        // The network's adapter must report itself initialized once the banner has loaded through
        // the core.
        assertTrue(NetworkCatalog.findById(3).getAdapter(false).isInitialized)

        val listener = TestAdListener(AdFormat.BANNER)
        banner.listener = listener
        // The same listener is set on the ad and passed to createView, so events from either path
        // land in one heard list.
        val view = banner.createView(loader.adRequest as MediationBannerAdRequest, listener)
        // Setting the view as a set-up activity's content attaches it to a window.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        // The banner is shown a moment after its view was created: the placed view records the impression.
        awaitUntil { listener.heard.contains("impression") }
    }

    @Test
    fun interstitialAndRewardedShowUntilClosed() {
        val main = main("C", settings(), AdFormat.INTERSTITIAL, AdFormat.REWARDED)
        val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
        // loadScreen reports the outcome as text: "loaded", or "failed " followed by the error
        // message.
        assertEquals("loaded", loadScreen(interstitial))
        showUntilClosed(interstitial)
        val rewarded = RewardedScreenAd(main.casId)
        assertEquals("loaded", loadScreen(rewarded))
        // The rewarded show is checked with the extra "reward" argument, which the interstitial's
        // show leaves out.
        showUntilClosed(rewarded, "reward")
    }

    @Test
    fun aBlankLocationFailsWithNoFill() {
        // Only inter_id is emptied, so the source has no interstitial unit. The load then ends
        // with "No fill" rather than any other error.
        val main = main("C", settings().put("inter_id", ""), AdFormat.INTERSTITIAL)
        assertEquals("failed No fill", loadScreen(InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)))
    }

    @Test
    fun aBidCarriesTheBidderTokenAndItsMarkupIsCached() {
        // The bid server answers with the markup "cb-markup", and use closes it when the block
        // ends.
        bidServer("cb-markup").use { server ->
            val main = main("CBid", settings().put("endpoint", server.url + "/bid"), AdFormat.INTERSTITIAL)
            val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId)
            assertEquals("loaded", loadScreen(interstitial))
            // The cached ad's id is the bid response it was cached with.
            assertEquals("cb-markup", interstitial.currentAd!!.creativeId)
            // The first recorded request is split after its first space to get the JSON body. The
            // signal sits at user.data[0].segment[0].signal.
            val user = JSONObject(server.requests[0].substringAfter(' ')).getJSONObject("user")
            val signal = user.getJSONArray("data").getJSONObject(0).getJSONArray("segment").getJSONObject(0).getString("signal")
            // The signal must begin with the configured appid "cb-app" and a colon. The message
            // argument prints the whole signal if the check fails.
            assertTrue(signal, signal.startsWith("cb-app:"))
        }
    }
}
