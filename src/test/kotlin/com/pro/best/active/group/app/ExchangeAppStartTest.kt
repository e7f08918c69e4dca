package com.pro.best.active.group.app

import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.group.ui.AdManagerHolder
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialDialog
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.nativead.NativeAdView
import openrtb.BidServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's ads as MyApplication starts the SDK: the shipped config's exchange source bids at the stand-in exchange. */
@RunWith(RobolectricTestRunner::class)
class ExchangeAppStartTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        localBidServer()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        waitUntil { AdRequestFactory.getMainAdapter("YOUR_CAS_ID")?.isInitialized == true && !AdServices.consentFlow.pending }
        freshLoadQueues()
    }

    @After
    fun stop() {
        AdManagerHolder.adManager.stop()
        AdManagerHolder.destroyAds()
        // The closed ad's pacing would hold back the next test's loads.
        AdServices.nextAllowedTime = 0
    }

    @Test
    fun theExchangeInterstitialShowsAndTheActionRunsAfterItCloses() {
        AdManagerHolder.adManager.resumeAds()
        waitUntil { AdManagerHolder.isAdReady() }
        var ran = false
        AdManagerHolder.showAdOrRun(activity) { ran = true }
        waitUntil { ShadowDialog.getLatestDialog() is InterstitialDialog }
        val dialog = ShadowDialog.getLatestDialog() as InterstitialDialog
        val web = textsOfWeb(dialog.interstitialView)
        assertTrue(web, web.contains("Ad app-inter"))
        assertFalse(ran)

        closeButton(dialog).performClick()
        waitUntil { ran }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theExchangeNativeAdRendersInTheAppsContainerTracksItsImpressionAndBills() {
        // A stand-in exchange of this test's own, whose notices it reads.
        val server = BidServer()
        System.setProperty("cas.bid.url", server.start())
        try {
            val container = FrameLayout(activity).also { activity.setContentView(it) }
            AdManagerHolder.loadNativeAd(activity, container)
            waitUntil { container.getChildAt(0) is NativeAdView }
            val texts = textsOf(container)
            assertTrue(texts.toString(), "Ad app-native" in texts)
            waitUntil { listOf("/imp", "/bill").all { path -> server.notices.any { it.startsWith(path) } } }
        } finally {
            server.stop()
        }
    }

    private fun textsOfWeb(view: android.view.View): String = when (view) {
        is WebView -> shadowOf(view).lastLoadDataWithBaseURL.data
        is android.view.ViewGroup -> (0 until view.childCount).joinToString("") { textsOfWeb(view.getChildAt(it)) }
        else -> ""
    }

    private fun closeButton(dialog: InterstitialDialog) =
        (0 until dialog.adContainer.childCount).map { dialog.adContainer.getChildAt(it) }.first { it is ImageView }
}
