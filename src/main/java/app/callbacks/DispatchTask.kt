/*
 * Packs five untyped arguments and an integer selector into one Runnable, so that many different
 * deferred calls can share a single class. run() switches on type, casts target, data, listener,
 * extra and callback to the types that branch expects and performs one action. A field of the
 * wrong type for the chosen selector fails with ClassCastException when the task runs, not when it
 * is built. Most branches only forward the cast fields to one static call. Three work inline:
 * releasing an audio track, delivering a created banner view, and penalizing a failed source
 * before reloading content.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.r_2
import audio.AudioOutput
import audio.AudioTrackInfo
import com.applovin.impl.a3_2
import com.applovin.impl.e3_2
import com.applovin.impl.f1_2
import com.applovin.impl.i6
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.a_2
import com.applovin.impl.p2_2
import com.applovin.impl.x8_2
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.ChartboostError
import com.chartboost.sdk.impl.y3_2
import com.velvovik.adapters.ironsource.core.IronSourceTranslator as d_2
import com.velvovik.internal.content.ContentLoader as k
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.mediation.core.MediationBannerAd as m_2
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.adapters.pangle.PangleBannerAdListener
import com.ironsource.ae_2
import com.ironsource.f5_2
import com.ironsource.ge_2
import com.ironsource.ie_2
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.sdk.BannerSmashListener
import com.ironsource.oe
import com.ironsource.qb_2
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.ui.view.WebViewAPI
import errors.AdError as AdError2
import events.TrackReleaseListener
import kotlinx.serialization.json.JsonObject
import logging.AdLog
import ads.dispatch.CallbackDispatchTask
import sync.ReleaseSignal
import text.TextFormatter

/**
 * The selector picks the branch in run(); a value outside 0..10 is not rejected and falls through
 * to the final else branch.
 */
class DispatchTask(
    val target: Any?,
    val data: Any?,
    val listener: Any?,
    val extra: Any?,
    val callback: Any?,
    val type: Int
) : Runnable {

    /**
     * Takes its arguments in the order that branch 8 passes them on, maps each to its named field
     * and fixes type at 8.
     */
    constructor(
        target: ISBannerSize?,
        listener: BannerSmashListener?,
        data: String?,
        extra: PAGBannerRequest?,
        callback: PangleBannerAdListener?
    ) : this(target, data, listener, extra, callback, 8)

    override fun run() {
        when (this.type) {
            0 -> {
                // Branches 0, 2 to 5, 8 to 10 and else do nothing but cast the fields and hand
                // them to a single static call.
                y3_2.a(this.target as y3_2, this.data as String, this.listener as String, this.extra as StartCallback, this.callback as ChartboostError?)
                return
            }
            1 -> {
                val audioTrack = this.target as AudioTrack
                val releaseListener = this.data as TrackReleaseListener?
                val handler = this.listener as Handler
                val trackInfo = this.extra as AudioTrackInfo?
                val releaseSignal = this.callback as ReleaseSignal
                // Flush and release run inside try, so the finally block does its bookkeeping even
                // when either call throws; the exception still propagates afterwards.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // A null listener means nobody is notified; otherwise the notification is
                    // posted to the listener's handler, and only while that handler's looper
                    // thread is still alive.
                    if (releaseListener != null && handler.looper.thread.isAlive) {
                        handler.post(CallbackDispatchTask(7, releaseListener, trackInfo))
                    }
                    // Waiters are signalled before the shared counter is updated.
                    releaseSignal.signal()
                    synchronized(AudioOutput.releaseLock) {
                        // The shared count of pending releases is decremented under releaseLock,
                        // and only the task that brings it to zero shuts down the shared executor
                        // and clears the field. Example: with two releases queued the count goes
                        // 2, 1, 0, and only the second task shuts the executor down.
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor!!.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
                return
            }
            2 -> {
                f1_2.a(this.target as f1_2, this.data as View, this.listener as FrameLayout, this.extra as ViewTreeObserver, this.callback as x8_2)
                return
            }
            3 -> {
                i6.f(this.target as i6, this.data as String, this.listener as a3_2, this.extra as Activity, this.callback as MaxAdFormat)
                return
            }
            4 -> {
                MediationServiceImpl.d(this.target as MediationServiceImpl, this.data as e3_2, this.listener as com.applovin.impl.mediation.h_2, this.extra as Activity, this.callback as a_2.a_3)
                return
            }
            5 -> {
                p2_2.a(this.target as p2_2, this.data as r_2, this.listener as AppLovinAd, this.extra as ViewGroup, this.callback as Activity)
                return
            }
            6 -> {
                val ad = this.target as com.velvovik.mediation.core.MediationAd
                val adapterListener = this.data as d_2
                val viewFactory = this.listener as m_2
                val request = this.extra as com.velvovik.mediation.core.MediationBannerAdRequest
                val bannerAdListener = this.callback as BannerAdListener
                try {
                    // The ad gets the listener first, and the factory then builds the view with
                    // the same listener.
                    ad.setListener(adapterListener)

                    val view = viewFactory.createView(request, adapterListener)
                    // A hidden or gone view is made visible before it is handed on.
                    if (view.visibility != View.VISIBLE)
                        view.visibility = View.VISIBLE

                    // Falls back to the request's own layout params when the view has none
                    bannerAdListener.onAdLoadSuccess(
                        view,
                        FrameLayout.LayoutParams(
                            view.layoutParams ?: (request as com.velvovik.internal.content.banner.BannerAdRequest2).createAdaptiveLayoutParams()
                        )
                    )
                } catch (th: Throwable) {
                    // Any failure while creating or delivering the view is logged with its stack
                    // trace when error logging is on. It is then reported as an internal adapter
                    // error with code 0, and the listener is destroyed.
                    if (AdLog.isLoggable(adapterListener, Log.ERROR)) {
                        AdLog.log(adapterListener, TextFormatter.startBuilder(ad.sourceName + ": Create ad view failed", ' ').append(Log.getStackTraceString(th)).toString(), Log.ERROR)
                    }
                    bannerAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 0, th.message)
                    adapterListener.destroy()
                }
                return
            }
            7 -> {
                val mediationUnit = this.target as com.velvovik.internal.mediation.SourceSettings
                val mainAdAdapter = this.data as MainAdAdapter?
                val adFormat = this.listener as com.velvovik.sdk.AdFormat
                val adError = this.extra as AdError2
                val content = this.callback as k

                // Sources whose label starts with "Core" only trigger the binding's integration
                // requirement. For any other source, the error penalty goes to both the bidding
                // and the waterfall sets of this format's controller, and it is skipped when the
                // source id is 0.
                if (mediationUnit.label.startsWith("Core")) {
                    if (mainAdAdapter != null) {
                        val errorHandler = mainAdAdapter.binding
                        if (errorHandler != null) {
                            errorHandler.requireIntegration(adFormat, mediationUnit)
                        }
                    }
                } else if (mainAdAdapter != null) {
                    // The controller is looked up by the format's index and may be null, in which
                    // case no penalty is applied.
                    val controller = mainAdAdapter.controllers[adFormat.index]
                    if (controller != null) {
                        val code = mediationUnit.source.id
                        if (code != 0) {
                            controller.applyErrorPenalty(controller.bidding, code, adError)
                            controller.applyErrorPenalty(controller.waterfall, code, adError)
                        }
                    }
                }
                // The state is set before the load, which runs whichever branch above was taken.
                content.loadMode = 3
                // The reload also happens when mainAdAdapter is null.
                content.loadAd(adFormat)
                return
            }
            8 -> {
                PangleAdapter.e(this.target as ISBannerSize, this.listener as BannerSmashListener, this.data as String, this.extra as PAGBannerRequest, this.callback as PangleBannerAdListener)
                return
            }
            9 -> {
                oe.b(this.target as oe, this.data as ge_2, this.listener as Context, this.extra as ie_2, this.callback as Context)
                return
            }
            10 -> {
                qb_2.a.c(this.target as ae_2, this.data as LevelPlayInitRequest, this.listener as Context, this.extra as f5_2, this.callback as LevelPlayInitListener)
                return
            }
            else -> {
                // Every selector other than 0 to 10 lands here.
                VungleWebClient.e(this.target as WebViewAPI.MraidDelegate, this.data as String, this.listener as JsonObject, this.extra as VungleWebClient, this.callback as WebView)
                return
            }
        }
    }
}
