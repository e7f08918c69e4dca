/*
 * Runs one Robolectric case per network and format against the SDK the app has already started.
 * Each case waits for the main adapter and for consent, clears the load queues, then swaps in a
 * config whose only source is that network, serving only the case's format. The test then drives
 * the app's own holder, either into a native container or through its interstitial manager, and
 * checks which source and unit served the ad. Teardown stops the holder and destroys its ads,
 * clears pacing and restores the shipped config, because every case shares one main adapter.
 */
package com.pro.best.active.group.app

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.group.ui.AdManagerHolder
import com.velvovik.adapters.networkConfig
import com.velvovik.internal.main.AdMediationGroup
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.source
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.nativead.NativeAdView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Each network's ads as the app's screens show them after MyApplication started the SDK: the config of
 * the app's manager id names the network's unit of the format, then its native ad loads through the
 * app's LocationInfo into the app's native container, or its interstitial through the app's AdManager.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class NetworkAppStartTest(
    private val net: String, private val id: Int, private val settings: JSONObject, private val format: AdFormat
) {
    private lateinit var activity: FragmentActivity
    /**
     * A getter, so each use looks the adapter up again. The `!!` throws if the app has not created
     * it yet, which is why start waits before any use.
     */
    private val main get() = AdRequestFactory.getMainAdapter("YOUR_CAS_ID")!!

    companion object {
        /**
         * Both unit names are fixed, so every network using this helper expects inter-1 and
         * native-1. For example, units("_PlacementID") gives the keys inter_PlacementID and
         * native_PlacementID.
         */
        private fun units(key: String) = JSONObject().put("inter$key", "inter-1").put("native$key", "native-1")

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0} {3}")
        fun cases(): List<Array<Any>> {
            // Each row holds a name, a source id and settings. The format is appended below, so
            // each row becomes the four constructor arguments in order.
            val networks = listOf(
                arrayOf("AppLovin", 5, JSONObject().put("inter_id", "0123456789abcdef").put("native_id", "0123456789abcdef")),
                arrayOf("Google", 0, units("_id")),
                arrayOf("Facebook", 9, units("_id")),
                arrayOf("Vungle", 1, units("_PlacementID").put("ApplicationID", "vungle-app")),
                arrayOf("Chartboost", 3, units("_id").put("appid", "cb-app").put("AppSignature", "cb-signature")),
                arrayOf("UnityAds", 4, units("_PlacementID").put("GameID", "unity-game")),
                arrayOf("Pangle", 24, units("_id").put("appid", "pangle-app")),
                arrayOf("Yandex", 15, units("_id")),
                arrayOf("Mintegral", 23, units("_id").put("appid", "app-1").put("appkey", "key-1")),
                arrayOf("Bigo", 19, units("_id").put("appid", "app-9")),
                arrayOf("InMobi", 10, JSONObject().put("AccountID", "acc-1").put("native_id", "104")),
            )
            // Interstitials where no other test takes them through the app's AdManager (Pangle's is not done).
            val interstitials = listOf("AppLovin", "Google", "Facebook", "Vungle", "Chartboost", "UnityAds")
            val natives = listOf("AppLovin", "Google", "Facebook", "Vungle", "Pangle", "Yandex", "Mintegral", "Bigo", "InMobi")
            // The six interstitial cases come first, then the nine native cases, 15 in all. A
            // network in both lists shares one settings object between its two cases.
            return networks.filter { it[0] in interstitials }.map { arrayOf(*it, AdFormat.INTERSTITIAL) } +
                networks.filter { it[0] in natives }.map { arrayOf(*it, AdFormat.NATIVE) }
        }
    }

    @Before
    fun start() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Waits for the app's start to finish, so this case's config is applied after it.
        waitUntil { AdRequestFactory.getMainAdapter("YOUR_CAS_ID")?.isInitialized == true && !AdServices.consentFlow.pending }
        // AppLovin's native ads come through MAX, which serves "Core" sources; its SDK key is a setting
        // of the whole config.
        freshLoadQueues()
        // Id 5 is the AppLovin row, so only it gets the "Core" label; every other source is
        // labelled "W".
        val source = source(id, net, if (id == 5) "Core" else "W", settings)
        // The weights give the source a share only at this case's format index. gameId carries the
        // 86-character key that the whole config needs.
        main.applyConfig(AdMediationGroup(networkConfig(listOf(source), format).put("gameId", "k".repeat(86))))
    }

    @After
    fun stop() {
        AdManagerHolder.adManager.stop()
        AdManagerHolder.destroyAds()
        // Clears the pacing that a closed interstitial started, so the next case is not held back
        // by it.
        AdServices.nextAllowedTime = 0
        // The app's manager id serves the shipped config again.
        main.applyConfig(AdMediationGroup(shippedConfig(activity)))
    }

    @Test
    fun theNetworksAdShowsThroughTheApp() {
        // Native cases render into a fresh container set as the activity's content. Interstitial
        // cases go through the manager and its show callback.
        if (format == AdFormat.NATIVE) {
            val container = FrameLayout(activity).also { activity.setContentView(it) }
            AdManagerHolder.loadNativeAd(activity, container)
            waitUntil { container.getChildAt(0) is NativeAdView }
            val ad = AdManagerHolder.nativeAd!!.ad
            // The expected unit is the value of the one settings key that starts with native. For
            // the Vungle row that key is native_PlacementID, giving (1, "native-1"); for InMobi it
            // is native_id, giving (10, "104").
            val unit = settings.getString(settings.keys().asSequence().first { it.startsWith("native") })
            assertEquals(id to unit, ad.sourceId to ad.unitId)
            // Rendered in the template, and not failed there, which would have released the ad.
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(ad, (container.getChildAt(0) as NativeAdView).renderer.ad)
            assertSame(ad, AdManagerHolder.nativeAd?.ad)
        } else {
            // Resuming starts the manager's loading; isAdReady turns true once it holds an
            // interstitial.
            AdManagerHolder.adManager.resumeAds()
            waitUntil { AdManagerHolder.isAdReady() }
            var ran = false
            // The block runs once the show is over, so waiting on ran waits for its end. The
            // pacing check below tells a close apart from a failure.
            AdManagerHolder.showAdOrRun(activity) { ran = true }
            waitUntil { ran }
            // Closed, which starts the pacing (a failed show would not), and loaded from the network.
            assertTrue(AdServices.nextAllowedTime > 0)
            val events = main.binding.eventService.events
            // The event list is copied under its own lock so the copy is consistent, then parsed.
            // Only events named loaded are kept.
            val loaded = synchronized(events) { events.map { JSONObject(it) } }.filter { it.getString("event_name") == "loaded" }
            // The last loaded event is used because the shared list may still hold loads from
            // earlier cases; it must carry this case's source id.
            assertEquals(id, loaded.last().getInt("source_id"))
        }
    }
}
