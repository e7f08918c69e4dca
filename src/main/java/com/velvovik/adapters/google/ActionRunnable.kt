/*
 * Runs one deferred action on a target object, choosing the action by an integer type fixed at
 * construction. Callers pair a target with its type and hand the instance to an executor.
 * AdViewWrapper.destroy posts type 0 this way, and the ConsentFlow constructor fixes type 6. Each
 * branch casts the target to the class it expects, so a mismatched pair throws ClassCastException,
 * and the cast sits before any try block in that branch. Branches that load content or do network
 * work catch Throwable and pass it to the target's own error handler.
 */
package com.velvovik.adapters.google

import android.app.Application
import android.util.Log
import android.view.ViewGroup
import com.bumptech.glide.f_2
import com.velvovik.internal.consent.ConsentFlow
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.consent.ConsentPlatform
import com.velvovik.internal.consent.ConsentPlatformFactory
import com.velvovik.internal.consent.GdprConsentDialog
import com.velvovik.internal.content.ContentException
import com.velvovik.internal.content.ContentLoader
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.nativead.NativeAdHolder
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.nativead.NativeAdView as NativeAdView2
import com.google.android.gms.ads.AdView
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.A0
import com.inmobi.media.F4
import com.inmobi.media.O8
import com.inmobi.media.S5
import com.inmobi.media.W1
import com.inmobi.media.Xn
import com.inmobi.media.gi
import com.inmobi.media.li_2
import com.inmobi.media.ro
import com.inmobi.media.z2
import com.ironsource.L9
import com.ironsource.Mf
import com.ironsource.Q8
import com.ironsource.Yb
import com.ironsource.oe
import com.mbridge.msdk.out.MBBannerView
import com.unity3d.ironsourceads.InitListener
import com.vungle.ads.VungleBannerView
import com.velvovik.adapters.mintegral.MBNativeAd
import com.velvovik.adapters.vungle.VungleNativeAd
import app.util.NativeAdListenerBase
import logging.AdLog
import java.util.ArrayList

internal class ActionRunnable(
    @JvmField val target: Any,
    @JvmField val type: Int
) : Runnable {

    /**
     * Consent flows always run as type 6, the branch that starts consent.
     */
    constructor(flow: ConsentFlow) : this(flow, 6)

    override fun run() {
        when (type) {
            0 -> {
                // The listener is read first and the view destroyed next. Then the content held by
                // the listener's wrapper is destroyed. A listener of another class skips that last
                // step.
                val view = (target as AdViewWrapper).view as AdView
                val listener = view.adListener as? GoogleAdListenerBase
                view.destroy()
                listener?.adWrapper?.content?.destroy()
            }
            1 -> (target as MBBannerView).release()
            2 -> {
                val ad = (target as MBNativeAd)
                // Clearing adUnit detaches the ad from its unit. If the media view has a parent,
                // it is then removed and added back, which moves it to the parent's last child
                // position.
                ad.adUnit = null
                val container = ad.mediaView
                if (container != null) {
                    // Re-attach the view to its parent to force a new layout pass
                    val decorVew = container.parent as? ViewGroup
                    if (decorVew != null) {
                        decorVew.removeView(container)
                        decorVew.addView(container)
                    }
                }
            }
            3 -> (target as VungleNativeAd).nativeAd.unregisterView()
            4 -> (target as VungleBannerView).finishAd()
            5 -> {
                val request = target as BidRequest
                try {
                    // A failure while building, sending or reading the bid goes to
                    // handleFetchError instead of escaping the executor, and that includes a
                    // failure thrown by onResponse.
                    AdLog.log(request, "Fetch bid", Log.DEBUG)
                    // The system property "cas.bid.url", where set, takes the place of every endpoint.
                    val builder = request.buildHttpRequest(System.getProperty("cas.bid.url") ?: request.endpoint)
                    // A null request body is sent as an empty body string. The result of
                    // executeRequest goes straight to onResponse on this same thread.
                    with(NativeAdListenerBase) { builder.setJsonBody(request.buildRequestBody() ?: "", false)
                    request.onResponse(builder.executeRequest(request)) }
                } catch (e: Throwable) {
                    request.handleFetchError(e)
                }
            }
            6 -> {
                val flow = target as ConsentFlow
                // If a dialog was set by an earlier run, the flow finishes with code 13 instead of
                // opening a second one.
                if (flow.consentDialog != null) {
                    flow.onConsentFinished(13)
                } else {
                    val mode = flow.consentPlatform
                    // Mode 0 reports 5 where the region needs consent, else 4.
                    if (mode == 0) {
                        flow.requestConsent(if (AdServices.consentInfo.isAvailable) 5 else 4)
                    } else {
                        val context = AdServices.contextService.application
                        // Without an application context no consent UI can be built, so the flow
                        // reports 12.
                        if (context == null) {
                            flow.requestConsent(12)
                        } else {
                            // Mode 2 tries the factory platform first. Mode 1, any other nonzero
                            // mode, and mode 2 when creation throws all use GdprConsentDialog.
                            var platform: ConsentPlatform? = null
                            if (mode == 2) {
                                // The Google platform is tried only when its class is found at
                                // runtime; a failure while creating it falls back below.
                                platform = runCatching { ConsentPlatformFactory.createPlatform(context) }.getOrNull()
                            }
                            flow.consentDialog = platform ?: GdprConsentDialog()
                            // pending is set before the dialog is posted, so it is already true
                            // when the UI thread runs the dialog.
                            flow.pending = true
                            // The platform shows its UI, so it runs on the main thread.
                            AdExecutor.runOnUiThread(flow.consentDialog!!)
                        }
                    }
                }
            }
            7 -> (target as NativeAdView2).isSelected = true
            8 -> {
                val holder = target as NativeAdHolder
                try {
                    // Binding errors are logged at ERROR level with their stack trace and are not
                    // rethrown.
                    holder.callback.bindNativeView(holder, holder.impression)
                } catch (e: Throwable) {
                    AdLog.log(holder, "On Ad Clicked " + Log.getStackTraceString(e), Log.ERROR)
                }
            }
            9 -> (target as ScreenAd).eventSet.runAll()
            10 -> {
                val request = target as AdLoadRequest
                try {
                    // A failure to start loading is wrapped in a ContentException and delivered
                    // through the request's own onError.
                    request.startLoad()
                } catch (e: Throwable) {
                    request.onError(ContentException("Load source ad failed", e))
                }
            }
            11 -> {
                val loaders = target as ArrayList<AdLoadRequest>
                // Signals are collected in list order. An exception from one request stops the
                // rest, since nothing here catches it.
                for (request in loaders) {
                    request.collectSignals()
                }
            }
            12 -> {
                val loader = target as ContentLoader
                loader.loadAd(loader.adRequest.format)
            }
            13 -> {
                val application = target as Application
                AdServices.initialize(application)
            }
            // Types 14 to 28 pass the cast target to a static method of the named class. Any type
            // not listed here reaches the else branch.
            14 -> InMobiAudio.a(target as InMobiAudio)
            15 -> A0.a(target as A0)
            16 -> F4.a(target as F4)
            17 -> O8.a(target as S5)
            18 -> W1.a(target as W1)
            19 -> Xn.c(target as Xn)
            20 -> gi.a(target as gi)
            21 -> li_2.a(target as li_2)
            22 -> ro.a(target as ro)
            23 -> z2.a(target as z2)
            24 -> L9.b(target as InitListener)
            25 -> Mf.f(target as Mf)
            26 -> Mf.h(target as Q8)
            27 -> Mf.b.b(target as Mf.b)
            28 -> Yb.P(target as Yb)
            else -> oe.d(target as oe)
        }
    }
}
