/*
 * Wraps one InterstitialScreenAd per manager id and allows a load only when the manager is not
 * stopped and the interstitial is among the requested ad types. run starts the consent flow when
 * one was given, then the first load. resumeAds clears the flag and loads, while refresh loads
 * without clearing it. show hands the content to the current request as its dismiss callback
 * before showing.
 */
package d7

import android.app.Activity
import app.group.ui.AdContent
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.velvovik.adapters.google.ActionRunnable
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.AdFormat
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

    /**
     * Created once and set as the interstitial's event listener at construction, so listeners
     * added later still receive its load events.
     */
    val onAdLoadEvent = ListenerList(0, false).also { interstitial.adEventsListener = it }

    /**
     * Volatile, so a stop on one thread is seen by a load that starts on another.
     */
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
        // Both conditions must hold: a stopped manager, or one without AdType.Interstitial in
        // adTypes, starts nothing.
        if (!stopped && AdType.Interstitial in adTypes) interstitial.startLoad(mode)
    }

    override fun run() {
        // Consent is started before the first load within the same call.
        if (consentFlow != null) startConsentFlow()
        load(1)
    }

    /** The consent start (ActionRunnable kind 6) with the configuration's platform. */
    private fun startConsentFlow() {
        val flow = AdServices.consentFlow
        // The flow reads its settings from the binding of the adapter found for this manager id
        // before it starts.
        flow.readSettings(AdRequestFactory.findAdapter(managerId).binding)
        ActionRunnable(flow).run()
    }
}
