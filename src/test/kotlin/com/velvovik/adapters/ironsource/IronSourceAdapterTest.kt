/*
 * Runs the ironSource/LevelPlay adapter against the app's mediation under Robolectric. Each test
 * builds an initialized adapter from a network config holding one IronSource source, whose JSON
 * settings give the app key and the per-format unit ids. It then loads through screen ads, banners
 * or the adapter classes directly. The last test plays LevelPlay's side: a core unit registers a
 * bridge in IronSourceAdapterUtils, and LevelPlay's custom interstitial adapter then loads, checks
 * availability and shows the core's TestNet ad, reporting each step to a listener that records
 * strings.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.ironsource.adapters.custom.cas.CASCustomInterstitial
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.model.NetworkSettings
import com.unity3d.mediation.LevelPlayAdError
import com.velvovik.adapters.TestNetAdapter
import com.velvovik.adapters.ironsource.core.IronSourceAdapterUtils
import com.velvovik.adapters.loadScreen
import com.velvovik.adapters.networkConfig
import com.velvovik.adapters.showBannerUntilImpression
import com.velvovik.adapters.showThroughAdManager
import com.velvovik.adapters.showUntilClosed
import com.velvovik.internal.awaitUntil
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.RewardedScreenAd
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.interstitialConfig
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.source
import com.velvovik.internal.startServices
import com.velvovik.sdk.AdFormat
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IronSourceAdapterTest {
    /**
     * Each call builds a fresh object, so a test can overwrite a key, as the blank-unit test does
     * with inter_id, without touching the others.
     */
    private fun settings() = JSONObject().put("appid", "key-1").put("banner_id", "is-1").put("inter_id", "is-2")
        .put("reward_id", "is-3")

    // Configuration id 14 names no network, so the source takes another id.
    private fun main(settings: JSONObject, vararg formats: AdFormat) =
        initializedAdapter(networkConfig(listOf(source(450, "IronSource", "L", settings)), *formats))

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun setUp() {
        startServices()
    }

    @Test
    fun interstitialAndRewardedInitializeLoadAndShowThroughTheCore() {
        val main = main(settings(), AdFormat.INTERSTITIAL, AdFormat.REWARDED)
        // The interstitial loads and shows through the app's AdManager.
        assertEquals(listOf("loaded", "closed"), showThroughAdManager(main.casId))
        // The show also leaves catalog entry 14's adapter initialized, checked through
        // getAdapter(false).
        assertTrue(NetworkCatalog.findById(14).getAdapter(false).isInitialized)
        val rewarded = RewardedScreenAd(main.casId)
        assertEquals("loaded", loadScreen(rewarded))
        showUntilClosed(rewarded, "reward")
    }

    @Test
    fun aBannerLoadsAndReportsLevelPlaysImpressionData() {
        showBannerUntilImpression(main(settings(), AdFormat.BANNER).casId)
    }

    @Test
    fun aBlankAdUnitFailsAsAConfigurationError() {
        // Only inter_id is blanked, so the failure comes from the interstitial's unit id rather
        // than from the app key.
        val main = main(settings().put("inter_id", ""), AdFormat.INTERSTITIAL)
        val result = loadScreen(InterstitialScreenAd(AdFormat.INTERSTITIAL, main.casId))
        assertTrue(result, result.startsWith("failed Invalid configuration IronSource: Ad unit id is empty"))
    }

    @Test
    fun aFailedRewardedLoadReleasesTheCoreBridgeOfItsUnit() {
        val main = main(settings(), AdFormat.REWARDED)
        val unit = AdRequestFactory.createRequest(AdFormat.REWARDED, main.casId)
        // The request is routed to catalog entry 14 with the "Core" setting, and its unit id is
        // the key the bridges map is checked for afterwards.
        unit.mediation = SourceSettings(NetworkCatalog.findById(14), "Core")
        unit.unitId = "is-core-rewarded"
        // LevelPlay reports the failure before its own load answers.
        IronSourceRewarded(unit).onAdLoadFailed(LevelPlayAdError("is-core-rewarded", 509, "No fill"))
        assertFalse(IronSourceAdapterUtils.bridges.containsKey("is-core-rewarded"))
    }

    /** LevelPlay's listener of the custom adapter's load and show. */
    private fun levelPlay(heard: MutableList<String>) = object : InterstitialAdListener {
        // Each callback appends one entry, so the list records the order in which LevelPlay was
        // told things. Load failures keep the error type and show failures keep the code.
        override fun onAdLoadSuccess() { heard.add("load") }
        override fun onAdLoadFailed(errorType: AdapterErrorType, errorCode: Int, errorMessage: String?) { heard.add("fail $errorType") }
        override fun onAdOpened() { heard.add("opened") }
        override fun onAdShowSuccess() { heard.add("show") }
        override fun onAdShowFailed(errorCode: Int, errorMessage: String?) { heard.add("show fail $errorCode") }
        override fun onAdClicked() { heard.add("click") }
        override fun onAdClosed() { heard.add("closed") }
    }

    /** LevelPlay's side: it asks the custom adapter for an ad of the unit at its instance's floor. */
    private fun levelPlayLoad(adapter: CASCustomInterstitial, floor: String, heard: MutableList<String>) {
        // The floor string goes in as the instance name of the ad config. The unit id is fixed to
        // "is-core", the id the last test registers its bridge under.
        adapter.loadAd(AdData(mapOf("instanceName" to floor), mapOf("adUnitId" to "is-core")), activity(), levelPlay(heard))
    }

    @Test
    fun levelPlayTakesTheCoreAdAtOrAboveItsFloorThroughTheCustomAdapter() {
        // The app's mediation (the core) has a TestNet ad at 2.0; a "Core" ironSource unit registered the bridge.
        val main = initializedAdapter(interstitialConfig(listOf(source(451, "TestNet", "W", JSONObject().put("inter_id", "fill"))), listOf(2.0)))
        AdRequestFactory.currentCasId = main.casId
        val coreUnit = AdRequestFactory.createRequest(AdFormat.INTERSTITIAL, main.casId)
        coreUnit.mediation = SourceSettings(NetworkCatalog.findById(14), "Core")
        coreUnit.unitId = "is-core"
        // Registers the bridge under "is-core", the unit id that levelPlayLoad asks for.
        IronSourceAdapterUtils.createBridgeAdapter(coreUnit)

        // Callbacks may arrive on other threads while awaitUntil polls, so the list is
        // synchronized.
        val heard = Collections.synchronizedList(ArrayList<String>())
        val adapter = CASCustomInterstitial(NetworkSettings("Custom"))
        // With floor "9,5" the 2.0 ad is not handed over, and LevelPlay hears a no-fill failure.
        levelPlayLoad(adapter, "9,5", heard)
        awaitUntil { heard.isNotEmpty() }
        // Below the instance's floor the core ad is kept for a lower one.
        assertEquals(listOf("fail ADAPTER_ERROR_TYPE_NO_FILL"), heard)
        // At floor 1.5 the 2.0 ad clears the floor, so the load succeeds and the adapter reports
        // an ad available.
        levelPlayLoad(adapter, "1.5", heard)
        awaitUntil { heard.size > 1 }
        assertEquals("load", heard[1])
        assertTrue(adapter.isAdAvailable(AdData(null, null)))

        adapter.showAd(AdData(null, null), activity(), levelPlay(heard))
        // The show is asynchronous, so the test waits until the core ad behind the adapter's
        // translator has a listener to fire.
        awaitUntil { (adapter.getTranslator()!!.content as TestNetAdapter.TestAd).shownTo != null }
        val core = adapter.getTranslator()!!.content as TestNetAdapter.TestAd
        assertEquals(2.0, core.costPerMille, 0.0)
        // Firing impression and then dismissal on the core ad yields opened, show and closed on
        // LevelPlay's listener, after the two load entries.
        core.shownTo!!.onAdImpression(core)
        core.shownTo!!.onAdDismissed(core)
        assertEquals(listOf("opened", "show", "closed"), heard.drop(2))
    }
}
