/*
 * Wraps an exchange bid response as a full-screen mediation ad. The constructor builds an
 * InterstitialView with its view manager and a local browser-close receiver, and fills an
 * AdUnitConfiguration from the request. load hands that configuration and the bid to the view
 * manager. The view reports back through the InterstitialViewListener callbacks, which go to the
 * pending screen request while it is set and to the inherited listener after that. showScreen,
 * called after a successful load, either builds and shows an InterstitialDialog itself when the
 * bid has isSOMAAds set, or leaves showing to the interstitial manager; destroy undoes the
 * receiver registration and the dialog on the main thread.
 */
package com.velvovik.adapters.exchange.bridge

import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.api.rendering.AdViewManagerCallback
import com.velvovik.adapters.exchange.api.rendering.InterstitialView
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.BidResponse
import com.velvovik.adapters.exchange.rendering.bidding.InterstitialViewListener
import com.velvovik.adapters.exchange.rendering.models.InterstitialDisplayProperties
import com.velvovik.adapters.exchange.rendering.utils.broadcast.local.BrowserCloseReceiver
import com.velvovik.adapters.exchange.rendering.views.AdViewManager
import com.velvovik.adapters.exchange.rendering.views.interstitial.DialogKeyListener
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialDialog
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationNativeLoader
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationScreenAd
import com.velvovik.mediation.core.MediationScreenAdRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.pro.best.active.group.app.R
import errors.AdError
import java.lang.ref.WeakReference
import java.util.Timer

/**
 * Throws AdException when any step of view setup fails, with the original stack trace copied into
 * the message.
 */
internal class ExchangeInterstitialAd @Throws(AdException::class) constructor(
    request: AdLoadRequest,
    private val bidResponse: BidResponse
) : BaseMediationAd(), MediationScreenAd, MediationNativeLoader, InterstitialViewListener {

    /**
     * Owns the view manager and browser-close receiver set up in init; tearDown releases both
     * through this reference.
     */
    private val adView: InterstitialView
    /**
     * Built once in init and reused by load and show, so the rewarded flag and position stay fixed
     * for the ad's life.
     */
    private val adConfig: AdUnitConfiguration

    /** The screen request until it hears the load result. */
    private var content: MediationScreenAdRequest? = null

    init {
        // The request must also be a ContentRequest; any other type fails the cast here before any
        // view is created.
        request as ContentRequest
        // The view is created on the application context; the activity reaches the view manager
        // only later, in show, through contextReference.
        val view = InterstitialView(AdServices.contextService.getApplication())
        val viewCallback = AdViewManagerCallback(view, 0)
        // Sets up the view manager and registers the view for browser close broadcasts
        try {
            view.setScreenVisibility(view.visibility)
            val manager = AdViewManager(view.context, viewCallback, view, view.interstitialManager)
            view.adViewManager = manager
            val receiver = BrowserCloseReceiver(
                manager.adConfiguration.broadcastId,
                view.broadcastActionListener
            )
            view.browserCloseReceiver = receiver
            val appContext = view.context.applicationContext
            // The receiver keeps the application context it was registered with, so tearDown can
            // unregister it from the same LocalBroadcastManager instance.
            receiver.applicationContext = appContext
            LocalBroadcastManager.getInstance(appContext).registerReceiver(
                view.browserCloseReceiver,
                IntentFilter("com.velvovik.adapters.dsp.rendering.browser.close")
            )
        } catch (e: Exception) {
            // Because adView is never assigned on this path, a failed setup leaves no half-built
            // ad behind.
            throw AdException("AdView initialization failed: " + Log.getStackTraceString(e))
        }
        adView = view
        adConfig = AdUnitConfiguration()
        // After the cast at the top of init the request is smart-cast to ContentRequest, so format
        // and priority are read without another cast.
        val contentRequest = request
        adConfig.isRewardedAd = contentRequest.format == AdFormat.REWARDED
        adConfig.instl = if (bidResponse.isSOMAAds) 4 else 2
        // The request priority is copied later into the display properties in show.
        adConfig.adPosition = contentRequest.priority
    }

    /** Torn down on the main thread, which also removes the manager's views: no other thread touches the dialog meanwhile. */
    override fun destroy() = AdExecutor.runOnUiThread { tearDown() }

    /**
     * super.destroy runs first, then the view manager, the receiver and the dialog are released in
     * that order.
     */
    private fun tearDown() {
        super.destroy()

        val view = adView
        view.adViewManager?.destroy()
        val receiver = view.browserCloseReceiver
        // The receiver is unregistered only while it still holds its context; clearing that
        // context and the view's reference makes a repeated tearDown skip this block.
        if (receiver != null) {
            val context = receiver.applicationContext
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
                receiver.applicationContext = null
            }
            view.browserCloseReceiver = null
        }
        // A dialog exists only if show took the isSOMAAds path.
        val dialog = view.interstitialDialog
        if (dialog != null) {
            dialog.hide()
            view.interstitialDialog.cancel()
            view.interstitialDialog.adContainer.removeAllViews()
        }
    }

    override fun load(request: MediationRequest) {
        // The screen request is saved before loading; the request must be an AdLoadRequest or the
        // cast fails.
        content = (request as AdLoadRequest).asScreenRequest()
        // The listener is set before loadBidTransaction so that a result reported during that call
        // still reaches onAdLoaded or onAdFailed.
        adView.setInterstitialViewListener(this)
        adView.setPubBackGroundOpacity(1f)
        adView.adViewManager.loadBidTransaction(adConfig, bidResponse)
    }

    /** Shown on the main thread, whichever thread asks. */
    override fun showScreen(listener: MediationAdListener) {
        AdExecutor.runOnUiThread { show(listener) }
    }

    private fun show(listener: MediationAdListener) {
        // With no activity from the listener the show is dropped without any failure callback.
        val activity = listener.getActivity(this) ?: return
        val view = adView
        val manager = view.adViewManager
        val interstitialManager = view.interstitialManager
        // The manager holds the activity weakly, so the ad does not keep a finished activity in
        // memory.
        manager.contextReference = WeakReference(activity)
        val properties = interstitialManager.displayProperties
        val isSOMAAds = bidResponse.isSOMAAds
        // Both show paths receive isSOMAAds and adPosition through the shared display properties.
        properties.isSOMAAds = isSOMAAds
        properties.adPosition = adConfig.adPosition
        if (isSOMAAds) {
            val isRewarded = adConfig.isRewardedAd
            // Every countdown and state field of the new dialog is set explicitly before it is
            // shown, with a fresh main-thread Handler and Timer.
            val dialog = InterstitialDialog(activity, interstitialManager, view)
            dialog.hasCompleted = false
            dialog.hasEndCard = false
            dialog.countdownTask = null
            dialog.elapsedSeconds = 0
            dialog.remainingSeconds = -1
            dialog.isRewarded = isRewarded
            dialog.handler = Handler(Looper.getMainLooper())
            dialog.timer = Timer()
            // The countdown overlay is inflated only for rewarded ads.
            if (isRewarded) {
                dialog.countdownOverlay = LayoutInflater.from(activity)
                    .inflate(R.layout.cas_ex_lyt_countdown_circle_overlay, null) as RelativeLayout
            }
            dialog.setOnKeyListener(DialogKeyListener())
            view.interstitialDialog = dialog
            dialog.isReady = true
            // This replaces the false set a few lines above with the transaction manager's answer,
            // read once the dialog is marked ready.
            dialog.hasEndCard = view.adViewManager.transactionManager.hasEndCard()
            val shownDialog = view.interstitialDialog
            shownDialog.interstitialView = view
            shownDialog.show()
            return
        }
        // Without isSOMAAds the interstitial manager shows the view itself.
        interstitialManager.showInterstitial(activity, view)
    }

    override fun onAdLoaded(view: InterstitialView) {
        content?.onAdLoaded(this)
        // Clearing content sends every later failure to the listener instead of the load request.
        content = null
    }

    /** Before the load result the load fails; later the show fails. */
    override fun onAdFailed(view: InterstitialView, error: AdException) {
        // For example, an error raised during loadBidTransaction finds content set and becomes the
        // load error, while one after onAdLoaded goes to listener.onAdFailed; both use error code
        // 0.
        val request = content
        if (request != null) {
            content = null
            request.onError(AdError(0, error.message))
        } else {
            listener?.onAdFailed(this, AdError(0, error.message))
        }
    }

    override fun onAdDisplayed(view: InterstitialView) {
        // Each display reports both the show and the impression.
        listener?.onAdShown(this)
        listener?.onAdImpression(this)
    }

    override fun onAdClicked(view: InterstitialView) {
        listener?.onAdClicked(this)
    }

    /** A rewarded video played to its end earns the reward. */
    override fun onAdCompleted(view: InterstitialView) {
        if (adConfig.isRewardedAd) listener?.onAdReward(this)
    }

    override fun onAdClosed(view: InterstitialView) {
        listener?.onAdDismissed(this)
    }
}
