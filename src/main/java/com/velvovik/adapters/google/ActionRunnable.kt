package com.velvovik.adapters.google

import android.app.Application
import android.util.Log
import android.view.ViewGroup
import com.bumptech.glide.f_2
import com.velvovik.adapters.exchange.rendering.models.ConsentFlow
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.consent.ConsentPlatform
import com.velvovik.internal.consent.GoogleConsentPlatform
import com.velvovik.internal.consent.SimpleGdprPlatform
import com.velvovik.internal.content.ContentException
import com.velvovik.internal.content.ContentLoader
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.nativead.NativeAdHolder
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.nativead.NativeAdView2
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
import com.velvovik.adapters.mintegral.MintegralBannerAd
import com.velvovik.adapters.vungle.VungleBannerAd
import http.execute
import http.post
import logging.AdLog
import java.util.ArrayList

/**
 * Runnable that runs one deferred action, chosen by type, on target; target must be the class that
 * type casts to, or run throws ClassCastException.
 */
internal class ActionRunnable(
    @JvmField val target: Any,
    @JvmField val type: Int
) : Runnable {

    /**
     * Consent flows always use type 6, so callers don't pass the code by hand.
     */
    constructor(flow: ConsentFlow) : this(flow, 6)

    override fun run() {
        when (type) {
            0 -> {
                // Reads the listener before destroy, so the wrapped content can still be reached
                // and released after the view is gone.
                val view = (target as AdViewWrapper).view as AdView
                val listener = view.adListener as? GoogleAdListenerBase
                view.destroy()
                listener?.adWrapper?.content?.destroy()
            }
            1 -> (target as MBBannerView).release()
            2 -> {
                val ad = (target as MintegralBannerAd)
                // Cleared first so a later relayout can schedule a new task while this one runs.
                ad.relayoutTask = null
                val container = ad.bannerView
                if (container != null) {
                    // Re-attach the view to its parent to force a new layout pass
                    val decorVew = container.parent as? ViewGroup
                    // A view without a ViewGroup parent is left alone; it has nothing to re-attach
                    // to.
                    if (decorVew != null) {
                        decorVew.removeView(container)
                        decorVew.addView(container)
                    }
                }
            }
            3 -> (target as VungleBannerAd).nativeAd.unregisterView()
            4 -> (target as VungleBannerView).finishAd()
            5 -> {
                val request = target as BidRequest
                // Any failure, including one thrown by onResponse, goes to onError, so the request
                // always ends in one of the two callbacks.
                try {
                    AdLog.log(request, "Fetch bid", 3)
                    val url = request.getUrl()
                    val builder = request.newRequest(request.config)
                    builder.post(url, request.getBody())
                    request.onResponse(builder.execute(request))
                } catch (e: Throwable) {
                    request.onError(e)
                }
            }
            6 -> {
                val manager = AdServices.consentManager
                val flow = target as ConsentFlow
                // Cleared before any branch so a new consent task can be scheduled even if this
                // one fails.
                manager.pendingTask = null

                // A platform already exists, so the flow ends at once with code 13 and none is
                // created.
                if (manager.platform != null) {
                    manager.finish(13)
                } else {
                    val mode = manager.mode
                    // Mode 0 stores 5 but reports 5 only where the region needs consent, else 4.
                    if (mode == 0) {
                        manager.saveStatus(5)
                        val status = if (AdServices.regionInfo.isConsentRequired()) 5 else 4
                        manager.status = status
                        manager.finish(status)
                    } else {
                        val context = AdServices.contextHolder.application as Application?
                        if (context == null) {
                            manager.saveStatus(12)
                            manager.finish(12)
                        } else {
                            var platform: ConsentPlatform? = null
                            if (mode == 2) {
                                // The Google platform is tried only when its class is found at
                                // runtime; a failure while creating it is logged and falls back
                                // below.
                                if (f_2.K("com.google.android.ump.UserMessagingPlatform") != null) {
                                    AdLog.log(manager, "Create Google User Messaging platform", 3)
                                    try {
                                        platform = GoogleConsentPlatform.create(context)
                                    } catch (e: Exception) {
                                        AdLog.log(manager, "Failed " + Log.getStackTraceString(e), 5)
                                    }
                                }
                                if (platform == null) {
                                    AdLog.log(manager, "Google User Messaging platform not included in build", 3)
                                }
                            }
                            // Simple GDPR is the fallback for mode 2 without Google, and the only
                            // choice for other modes.
                            if (platform == null) {
                                AdLog.log(manager, "Create Simple GDPR platform", 3)
                                platform = SimpleGdprPlatform()
                            }
                            platform.activity = null
                            platform.debugSettings = flow.debugSettings
                            platform.networkTag = flow.networkTag
                            // Settings are set before the platform runs on the executor, so it
                            // starts with the flow's debug settings and tag.
                            platform.state = 3
                            manager.platform = platform
                            manager.inProgress = true
                            AdExecutor.execute(platform)
                        }
                    }
                }
            }
            7 -> (target as NativeAdView2).isSelected = true
            8 -> {
                val holder = target as NativeAdHolder
                try {
                    // A throwing listener is logged, not passed on, so it cannot break the thread
                    // that posted the click.
                    holder.listener.onAdClicked(holder, holder.nativeAd)
                } catch (e: Throwable) {
                    AdLog.log(holder, "On Ad Clicked " + Log.getStackTraceString(e), 6)
                }
            }
            9 -> f_2.T((target as ScreenAd).handle)
            10 -> {
                val request = target as AdLoadRequest
                try {
                    request.loadSourceAd()
                } catch (e: Throwable) {
                    // Load errors are turned into a load failure, so the request always gets an
                    // outcome.
                    request.onLoadFailed(ContentException("Load source ad failed", e))
                }
            }
            11 -> {
                val loaders = target as ArrayList<AdLoadRequest>
                // Each request is dispatched in list order; an empty list does nothing.
                for (request in loaders) {
                    request.dispatch()
                }
            }
            12 -> {
                val loader = target as ContentLoader
                loader.loadAd(loader.adRequest.params)
            }
            13 -> {
                val application = target as Application
                AdServices.initialize(application)
            }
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
