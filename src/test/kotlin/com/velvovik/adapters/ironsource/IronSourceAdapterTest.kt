package com.velvovik.adapters.ironsource

import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.ironsource.adapters.custom.cas.CASCustomInterstitial
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.model.NetworkSettings
import com.velvovik.adapters.TestNetAdapter
import com.velvovik.adapters.attach
import com.velvovik.adapters.formatConfig
import com.velvovik.adapters.loadAndShow
import com.velvovik.adapters.loadUnit
import com.velvovik.adapters.resumedActivity
import com.velvovik.adapters.ironsource.core.IronSourceAdapterUtils
import com.velvovik.internal.awaitUntil
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.source
import com.velvovik.internal.startServices
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationScreenAd
import com.velvovik.sdk.AdFormat
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IronSourceAdapterTest {
    @Before
    fun setUp() {
        startServices()
    }

    private fun unit(key: String, id: String) = JSONObject().put("appid", "key-1").put(key, id)

    @Test
    fun interstitialInitializesLoadsAndShowsThroughTheCore() {
        val main = initializedAdapter(formatConfig(AdFormat.INTERSTITIAL, listOf(source(450, "IronSource", "W", unit("inter_id", "is-1")))))
        assertEquals(listOf("loaded", "closed"), loadAndShow(main, AdFormat.INTERSTITIAL))
        assertTrue(NetworkCatalog.findById(14).getAdapter(true).isInitialized)
    }

    @Test
    fun rewardedAndBannerLoadAndReportImpressionData() {
        resumedActivity()
        val rewarded = loadUnit(AdFormat.REWARDED, "IronSource", unit("reward_id", "is-2"))
        val ad = rewarded.ad as MediationScreenAd
        ad.listener = rewarded
        ad.showScreen(rewarded)
        awaitUntil { "dismissed" in rewarded.events }
        assertEquals(listOf("loaded", "shown", "impression", "reward", "dismissed"), rewarded.events)

        val banner = loadUnit(AdFormat.BANNER, "IronSource", unit("banner_id", "is-3"))
        (banner.ad as MediationBannerAd).let {
            it.listener = banner
            attach(it.createView(AdRequestFactory.createRequest(AdFormat.BANNER, "") as BannerAdRequest2, banner))
        }
        awaitUntil { "impression" in banner.events }
    }

    @Test
    fun aBlankAdUnitFailsAsAConfigurationError() {
        assertEquals(listOf("failed 10"), loadUnit(AdFormat.INTERSTITIAL, "IronSource", unit("inter_id", "")).events)
    }

    /** LevelPlay's listener of the custom adapter's load and show. */
    private fun levelPlay(heard: MutableList<String>) = object : InterstitialAdListener {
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
        adapter.loadAd(AdData(mapOf("instanceName" to floor), mapOf("adUnitId" to "is-core")), resumedActivity(), levelPlay(heard))
    }

    @Test
    fun levelPlayTakesTheCoreAdAtOrAboveItsFloorThroughTheCustomAdapter() {
        // The app's mediation (the core) has a TestNet ad at 2.0; a "Core" ironSource unit registered the bridge.
        val main = initializedAdapter(formatConfig(AdFormat.INTERSTITIAL, listOf(source(451, "TestNet", "W", JSONObject().put("inter_id", "fill"))), listOf(2.0)))
        AdRequestFactory.currentCasId = main.casId
        val coreUnit = AdRequestFactory.createRequest(AdFormat.INTERSTITIAL, main.casId)
        coreUnit.mediation = SourceSettings(NetworkCatalog.findById(14), "Core")
        coreUnit.unitId = "is-core"
        IronSourceAdapterUtils.createBridgeAdapter(coreUnit)

        val heard = Collections.synchronizedList(ArrayList<String>())
        val adapter = CASCustomInterstitial(NetworkSettings("Custom"))
        levelPlayLoad(adapter, "9,5", heard)
        awaitUntil { heard.isNotEmpty() }
        // Below the instance's floor the core ad is kept for a lower one.
        assertEquals(listOf("fail ADAPTER_ERROR_TYPE_NO_FILL"), heard)
        levelPlayLoad(adapter, "1.5", heard)
        awaitUntil { heard.size > 1 }
        assertEquals("load", heard[1])
        assertTrue(adapter.isAdAvailable(AdData(null, null)))

        adapter.showAd(AdData(null, null), resumedActivity(), levelPlay(heard))
        awaitUntil { (adapter.getTranslator()!!.content as TestNetAdapter.TestAd).shownTo != null }
        val core = adapter.getTranslator()!!.content as TestNetAdapter.TestAd
        assertEquals(2.0, core.costPerMille, 0.0)
        core.shownTo!!.onAdImpression(core)
        core.shownTo!!.onAdDismissed(core)
        assertEquals(listOf("opened", "show", "closed"), heard.drop(2))
    }
}
