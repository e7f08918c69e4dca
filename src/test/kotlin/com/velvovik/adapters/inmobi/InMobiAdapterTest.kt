package com.velvovik.adapters.inmobi

import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.formatConfig
import com.velvovik.adapters.loadAndShow
import com.velvovik.adapters.loadUnit
import com.velvovik.adapters.resumedActivity
import com.velvovik.internal.awaitUntil
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.source
import com.velvovik.internal.startServices
import com.velvovik.mediation.MediationNativeAd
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InMobiAdapterTest {
    @Before
    fun setUp() {
        startServices()
    }

    private fun unit(key: String, id: String) = JSONObject().put("AccountID", "acc-1").put(key, id)

    @Test
    fun interstitialInitializesLoadsAndShowsThroughTheCore() {
        val main = initializedAdapter(formatConfig(AdFormat.INTERSTITIAL, listOf(source(440, "InMobi", "W", unit("inter_id", "101")))))
        assertEquals(listOf("loaded", "closed"), loadAndShow(main, AdFormat.INTERSTITIAL))
        assertTrue(NetworkCatalog.findById(10).getAdapter(true).isInitialized)
    }

    @Test
    fun rewardedAndNativeLoad() {
        resumedActivity()
        val rewarded = loadUnit(AdFormat.REWARDED, "InMobi", unit("reward_id", "102"))
        val ad = rewarded.ad as MediationScreenAd
        ad.listener = rewarded
        ad.showScreen(rewarded)
        awaitUntil { "dismissed" in rewarded.events }
        assertEquals(listOf("loaded", "shown", "impression", "reward", "dismissed"), rewarded.events)

        val native = loadUnit(AdFormat.NATIVE, "InMobi", unit("native_id", "103"))
        assertTrue(native.ad is MediationNativeAd)
    }

    @Test
    fun aPlacementThatIsNoNumberFailsAsAConfigurationError() {
        assertEquals(listOf("failed 10"), loadUnit(AdFormat.INTERSTITIAL, "InMobi", unit("inter_id", "abc")).events)
    }

    @Test
    fun aBidPreloadsTheAdAndTheWonBidLoadsIt() {
        // The preloaded bid has no price, so the source's floor prices it.
        val main = initializedAdapter(formatConfig(AdFormat.INTERSTITIAL, listOf(source(441, "InMobi", "IBid", unit("inter_id", "104"))), listOf(2.0)))
        assertEquals(listOf("loaded", "closed"), loadAndShow(main, AdFormat.INTERSTITIAL))
        awaitUntil { main.binding.eventService.events.any { it.contains("\"event_name\":\"loaded\"") && it.contains("\"label\":\"IBid\"") } }
    }
}
