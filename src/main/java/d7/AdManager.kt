package d7

import android.app.Activity
import app.group.ui.AdContent
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.velvovik.internal.consent.ConsentPlatformFactory
import com.velvovik.internal.consent.GdprConsentDialog
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import listeners.ListenerList

/**
 * The app's ad manager of one CAS id. Its interstitial is the core's InterstitialScreenAd, whose
 * load results reach the onAdLoadEvent listeners (AdLoadCallback). While stopped it starts no load.
 * It runs once the main adapter has read the configuration: the consent flow, then the first load.
 */
class AdManager(
    private val managerId: String,
    private val adTypes: List<AdType>,
    private val consentFlow: ConsentFlow?
) : Runnable {
    private val interstitial = InterstitialScreenAd(AdFormat.INTERSTITIAL, managerId)

    val onAdLoadEvent = ListenerList(0, false).also { interstitial.adEventsListener = it }

    @Volatile
    private var stopped = false

    /** No load starts until resumeAds(). */
    fun stop() {
        stopped = true
    }

    /** Loads may start again; the interstitial loads unless one is ready. */
    fun resumeAds() {
        stopped = false
        load(1)
    }

    /** Loads the interstitial again, unless stopped. */
    fun refresh() = load(2)

    fun isReady() = interstitial.isReadyToShow()

    /** Shows the interstitial; the content's action runs once it closes or fails to show. */
    fun show(activity: Activity, content: AdContent) {
        (interstitial.adRequest as ScreenAdRequest).dismissCallback = content
        interstitial.show(activity, false)
    }

    private fun load(mode: Int) {
        if (!stopped && AdType.Interstitial in adTypes) interstitial.startLoad(mode)
    }

    override fun run() {
        if (consentFlow != null) startConsentFlow()
        load(1)
    }

    /**
     * The consent start task (ActionRunnable kind 6 of the first commit, not in the build): the
     * configuration picks the platform, 0 none (status 5 where consent is required, else 4), 2
     * Google UMP, otherwise the simple GDPR dialog; the platform then runs on the background pool.
     */
    private fun startConsentFlow() {
        val flow = AdServices.consentFlow
        flow.readSettings(AdRequestFactory.findAdapter(managerId).binding)
        // A platform still asking ends this start with 13.
        if (flow.consentDialog != null) return flow.onConsentFinished(13)
        if (flow.consentPlatform == 0) return flow.requestConsent(if (AdServices.consentInfo.isAvailable) 5 else 4)
        val app = AdServices.contextService.application ?: return flow.requestConsent(12)
        val platform = if (flow.consentPlatform == 2) {
            runCatching { ConsentPlatformFactory.createPlatform(app) }.getOrNull()
        } else null
        flow.consentDialog = platform ?: GdprConsentDialog()
        flow.pending = true
        AdExecutor.execute(flow.consentDialog!!)
    }
}
