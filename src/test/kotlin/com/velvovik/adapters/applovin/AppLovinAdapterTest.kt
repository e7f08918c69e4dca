/*
 * Exercises the AppLovin adapter through the core on two paths: sources labelled "Core" go through
 * MAX, and sources labelled "W" through the zone-based SDK path. Each test builds its own
 * initialized main adapter for one source. It then loads through the core's ad objects or a
 * hand-built request and checks the loaded classes, the unit or zone, and the close callback. The
 * last test works the other way: the SDK's mediation adapter loads a core ad from the test network
 * and compares it with MAX floors.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.group.ui.AdContent
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.AppLovinAdapter
import com.velvovik.adapters.TestNetAdapter
import com.velvovik.adapters.applovin.core.CoreMediationAdapter
import com.velvovik.adapters.applovin.core.AdapterRegistry
import com.velvovik.adapters.applovin.demand.AppLovinFullscreenAdapter
import com.velvovik.internal.TestLoader
import com.velvovik.internal.awaitUntil
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.formatConfig
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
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
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLovinAdapterTest {
    /**
     * Filled from callbacks that may run on other threads, hence synchronized.
     */
    private val heard = Collections.synchronizedList(ArrayList<String>())
    /**
     * An 86-character key passed as the config's gameId.
     */
    private val sdkKey = "k".repeat(86)
    private val unit = "0123456789abcdef"
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        startServices()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Clears any pacing a previous test's close left behind, so loads here are not held back.
        AdServices.nextAllowedTime = 0
        // The network's adapter lives as long as the process: each test initializes it again.
        AdapterRegistry.sdk = null
        // Resets the adapter kept in the catalog so that this test's config initializes it again.
        NetworkCatalog.findById(5).getAdapter(true).config.apply {
            initState = 1
            appId = ""
            mediation = null
        }
    }

    /** A main adapter whose configuration serves the format from one AppLovin source. */
    private fun casId(format: AdFormat, label: String, settings: JSONObject): String {
        val config = formatConfig(format.index, listOf(source(5, "AppLovin", label, settings)), listOf(1.0))
        // Builds a new main adapter on each call, so each format in a test gets its own CAS id.
        return initializedAdapter(config.put("gameId", sdkKey)).casId
    }

    @Test
    fun maxInterstitialInitsTheSdkLoadsAndShowsThroughTheCore() {
        val casId = casId(AdFormat.INTERSTITIAL, "Core", JSONObject().put("inter_id", unit))
        val ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, casId)
        ad.startLoad(0)
        // Once an ad is held, the adapter, the SDK and the adapter's unit list are checked.
        awaitUntil { ad.currentAd != null }

        val adapter = NetworkCatalog.findById(5).getAdapter(true) as AppLovinAdapter
        assertTrue(adapter.isInitialized)
        assertTrue(AppLovinSdk.getInstance(activity).isInitialized)
        assertTrue(adapter.adUnitIds.contains(unit))
        assertEquals(5, ad.currentAd!!.sourceId)

        (ad.adRequest as ScreenAdRequest).dismissCallback = AdContent { heard.add("closed") }
        ad.show(activity, false)
        awaitUntil { heard.isNotEmpty() }
        assertEquals(listOf("closed"), heard)
    }

    @Test
    fun maxBannerNativeRewardedAndAppOpenLoadThroughTheCore() {
        val loaded = listOf(AdFormat.BANNER, AdFormat.NATIVE, AdFormat.REWARDED, AdFormat.APP_OPEN).map { format ->
            val casId = casId(format, "Core", JSONObject().put(format.keyName() + "_id", unit))
            TestLoader(format, casId).load().ad?.javaClass?.simpleName
        }
        // The class names follow the format order above: banner, native, rewarded, app-open.
        assertEquals(listOf("AppLovinBannerAd", "NativeAdAdapter", "RewardedAdLoader", "AppLovinFullscreenAd"), loaded)
    }

    @Test
    fun olderSdkLoadsByZoneOrByBidMarkupAndShows() {
        val casId = casId(AdFormat.INTERSTITIAL, "W", JSONObject().put("inter_id", "zone-1"))
        // A won bid's markup loads by its token, in place of the zone.
        val loader = TestLoader(AdFormat.INTERSTITIAL, casId)
        val request = AdRequestFactory.createRequest(AdFormat.INTERSTITIAL, casId)
        request.loadAdapter(5)
        request.unitId = "zone-1"
        // The markup is set before initAdapter, so the load that follows uses the token rather
        // than the zone.
        request.markup = "bid-markup"
        request.setCallback(loader)
        request.initAdapter()
        awaitUntil { loader.ad != null }
        // The loaded ad's text shows what it was loaded by: the markup here, the zone in the
        // normal load below.
        assertEquals("AppLovinAd[bid-markup]", (loader.ad as AppLovinFullscreenAdapter).loadedAd.toString())

        val ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, casId)
        ad.startLoad(0)
        awaitUntil { ad.currentAd != null }
        assertEquals("AppLovinAd[zone-1]", (ad.currentAd as AppLovinFullscreenAdapter).loadedAd.toString())
        (ad.adRequest as ScreenAdRequest).dismissCallback = AdContent { heard.add("closed") }
        ad.show(activity, false)
        awaitUntil { heard.isNotEmpty() }
        assertEquals(listOf("closed"), heard)
    }

    @Test
    fun aBlankZoneFailsAsAnInvalidConfiguration() {
        val loader = TestLoader(AdFormat.INTERSTITIAL, casId(AdFormat.INTERSTITIAL, "W", JSONObject().put("inter_id", ""))).load()
        // Code 10, with the network name and the reason at the start of the message.
        assertEquals(10, loader.error!!.code)
        assertTrue(loader.error!!.message, loader.error!!.message.startsWith("Invalid configuration AppLovin: Invalid Zone Id"))
    }

    /** MAX's side: the parameters of a load of the custom network at the floor. */
    private fun maxParameters(floor: String) = object : MaxAdapterResponseParameters {
        // This unit id is also the key under which the registry keeps the adapter's bridge, read
        // back in the last test.
        override fun getAdUnitId() = "max-unit"
        // The floor travels as the third-party placement id.
        override fun getThirdPartyAdPlacementId() = floor
        override fun getBidResponse(): String? = null
        override fun getServerParameters() = Bundle()
        override fun getLocalExtraParameters() = emptyMap<String, Any>()
        override fun getCustomParameters() = Bundle()
    }

    @Test
    fun maxLoadsAndShowsACoreAdThroughTheCoreMediationAdapterAboveItsFloor() {
        // TestNet's unit "fill" always fills, so MAX's floor is the only thing that changes
        // between the two loads.
        val main = initializedAdapter(formatConfig(1, listOf(source(200, "TestNet", "W", JSONObject().put("inter_id", "fill"))), listOf(1.0)))
        // Made current so that the mediation adapter loads from this main adapter.
        AdRequestFactory.currentCasId = main.casId
        val listener = object : MaxInterstitialAdapterListener {
            override fun onInterstitialAdLoaded(extraInfo: Bundle?) { heard.add("loaded") }
            override fun onInterstitialAdLoadFailed(error: MaxAdapterError) { heard.add("failed ${error.code}") }
            override fun onInterstitialAdDisplayed(extraInfo: Bundle?) { heard.add("displayed") }
            override fun onInterstitialAdDisplayFailed(error: MaxAdapterError, extraInfo: Bundle?) { heard.add("display failed") }
            override fun onInterstitialAdClicked() { heard.add("clicked") }
            override fun onInterstitialAdHidden() { heard.add("hidden") }
        }
        // The core's 1.0 ad is below MAX's 2.0 floor: no fill there, and it is kept for the next floor.
        CoreMediationAdapter().loadInterstitialAd(maxParameters("2.0"), activity, listener)
        awaitUntil { heard.isNotEmpty() }
        // A new adapter for the second load, which receives the kept ad at floor "0,5".
        val adapter = CoreMediationAdapter()
        adapter.loadInterstitialAd(maxParameters("0,5"), activity, listener)
        awaitUntil { heard.size > 1 }
        // 204 is the no-fill code that MAX's listener receives for the first floor.
        assertEquals(listOf("failed 204", "loaded"), heard)

        adapter.showInterstitialAd(maxParameters("0,5"), activity, listener)
        // The ad being shown is the test network's ad, held by the bridge stored under "max-unit".
        val ad = AdapterRegistry.adapters.getValue("max-unit").bridge!!.currentAd as TestNetAdapter.TestAd
        // TestAd only stores the listener, so the test reports shown and dismissed itself. They
        // reach MAX's listener as displayed and hidden.
        ad.shownTo!!.onAdShown(ad)
        ad.shownTo!!.onAdDismissed(ad)
        assertEquals(listOf("failed 204", "loaded", "displayed", "hidden"), heard)
    }
}
