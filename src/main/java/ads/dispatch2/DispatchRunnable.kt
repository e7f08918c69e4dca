/*
 * Runs one of many ad and analytics SDK calls, picked by an integer selector, and passes it four
 * untyped captured arguments. Each branch casts the arguments to the types its target expects. The
 * code that builds the runnable must pair every selector with arguments of matching types and
 * positions, or run() throws before the target is reached. Most branches forward the arguments
 * directly. Branches 15 to 18 hold inline logic: building and sizing a banner view, posting an
 * MRAID expand, checking container state before an expand, and handing a loaded ad to a Google
 * mediation load callback.
 */
package ads.dispatch2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.f2_2
import com.applovin.impl.g1_2
import com.applovin.impl.g2_2
import com.applovin.impl.i_2
import com.applovin.impl.j
import com.applovin.impl.m0
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.p2_2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.l_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v2
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdkUtils
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.impl.d_2
import com.velvovik.adapters.exchange.rendering.mraid.methods.g_2
import com.velvovik.adapters.google.core.GadLoadBridge as e_2
import com.velvovik.internal.content.nativead.AdLoadRequest as c_2
import com.velvovik.internal.services.AdServices as k
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationBannerAdRequest as n_2
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.ump.FormError
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.L2
import com.ironsource.adapters.inmobi.InMobiAdapter
import com.ironsource.adapters.inmobi.InMobiInitListener
import com.ironsource.f3_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.za_2
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.yandex.div.core.images.DivImageDownloadCallback
import ads.dispatch.CallbackTask
import ads.dispatch.WebViewUrlTask
import exchange.ExchangeAdContainer
import io.appmetrica.analytics.impl.F0
import io.appmetrica.analytics.impl.L0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import kotlin.jvm.internal.Ref
import logging.AdLog
import mraid.ExpandContainer
import org.json.JSONObject
import requests.AdRequestListener
import requests.AdRequestParams
import requests.AdResponseHandler
import slots.AdSlotInfo
import tasks.MraidTaskRunnable
import text.TextFormatter
import yads.cn1
import yads.dn1
import yads.im1
import yads.oh0
import yads.zm1
import java.io.File

/**
 * Runnable that forwards its four captured arguments to one of several callbacks, chosen by [selector].
 */
class DispatchRunnable(
    val selector: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?
) : Runnable {

    /**
     * Nothing is returned; each branch's effect is the side effect of its target call. A Kotlin
     * `as` cast that fails throws out of run(), and so does casting a null argument to a non-null
     * type, except where the cast sits inside a branch's own try block.
     */
    override fun run() {

        // Only 0 to 28 have their own branches. Any other value, including negative numbers, falls
        // to the else branch at the end.
        when (selector) {
            0 -> {
                // Branches that forward directly keep the capture order arg1 to arg4 unless a
                // comment below says otherwise.
                LevelPlayNativeAd.b(
                    arg1 as LevelPlayNativeAd,
                    arg2 as AdapterNativeAdData,
                    arg3 as AdapterNativeAdViewBinder,
                    arg4 as AdInfo
                )
            }
            1 -> {
                d_2.a(
                    arg1 as Ad,
                    arg2 as d_2,
                    arg3 as String,
                    arg4 as String
                )
            }
            2 -> {
                g1_2.c(
                    arg1 as g1_2,
                    arg2 as AppLovinNativeAdImpl,
                    arg3 as Activity,
                    arg4 as Uri
                )
            }
            3 -> {
                g1_2.d(
                    arg1 as g1_2,
                    arg2 as com.applovin.impl.adview.a_2,
                    arg3 as Activity,
                    arg4 as Uri
                )
            }
            4 -> {
                g2_2.a(
                    arg1 as g2_2,
                    arg2 as String,
                    arg3 as f2_2,
                    arg4 as JSONObject
                )
            }
            5 -> {
                j.a(
                    arg1 as j,
                    arg2 as j.b_2,
                    arg3 as String,
                    arg4 as String
                )
            }
            6 -> {
                MaxFullscreenAdImpl.r(
                    arg1 as MaxFullscreenAdImpl,
                    arg2 as Activity,
                    arg3 as Context,
                    arg4 as i_2
                )
            }
            7 -> {
                MaxFullscreenAdImpl.m(
                    arg1 as MaxFullscreenAdImpl,
                    arg2 as String,
                    arg3 as String,
                    arg4 as Activity
                )
            }
            8 -> {
                // Arguments are passed as arg1, arg3, arg4, arg2, so the ViewGroup must be
                // captured in arg2 even though the target takes it last.
                p2_2.d(
                    arg1 as p2_2,
                    arg3 as Activity,
                    arg4 as AppLovinFullscreenAdViewObserver,
                    arg2 as ViewGroup
                )
            }
            9 -> {
                // Here the order is arg3, arg4, arg1, arg2: the a_2 instance is captured first but
                // passed third, and the FormError is passed last.
                com.applovin.impl.privacy.cmp.a_2.f(
                    arg3 as m0,
                    arg4 as com.applovin.impl.privacy.cmp.a_2.a_3,
                    arg1 as com.applovin.impl.privacy.cmp.a_2,
                    arg2 as FormError
                )
            }
            10 -> {
                s1_2.e(
                    arg1 as s1_2,
                    arg2 as String,
                    arg3 as String,
                    arg4 as Throwable
                )

            }
            // arg3 is cast to MutableMap and arg4 only to read-only Map, so only the third
            // argument is typed for mutation.
            11 -> {
                EventServiceImpl.b(
                    arg1 as EventServiceImpl,
                    arg2 as String,
                    arg3 as MutableMap<*, *>,
                    arg4 as Map<*, *>
                )
            }
            12 -> {
                com.applovin.impl.sdk.d_2.b(
                    arg1 as com.applovin.impl.sdk.d_2,
                    arg2 as File,
                    arg3 as com.applovin.impl.sdk.d_2.c_2,
                    arg4 as com.applovin.impl.sdk.d_2.a_2
                )
            }
            13 -> {
                ImageViewUtils.b(
                    arg1 as String,
                    arg2 as l_2,
                    arg3 as ImageView,
                    arg4 as Uri
                )
            }
            14 -> {
                v2.y(
                    arg1 as AppLovinAdViewEventListener,
                    arg2 as AppLovinAd,
                    arg3 as AppLovinAdView,
                    arg4 as AppLovinAdViewDisplayErrorCode
                )
            }
            15 -> {
                // The four casts sit outside the try below, so a mismatched argument throws out of
                // run() instead of reaching adapter.onAdLoadFailed.
                val mediationAd = arg1 as com.velvovik.mediation.core.MediationAd
                val adapter = arg2 as com.velvovik.adapters.applovin.core.BaseAdapterBridge
                val request = arg3 as n_2
                val listener = arg4 as MaxAdViewAdapterListener
                try {
                    // The adapter is registered as the ad's listener before createView runs, so it
                    // is already in place when the view exists.
                    mediationAd.setListener(adapter)
                    val view = (mediationAd as MediationBannerAd).createView(request, adapter)
                    val layoutParams = view.layoutParams
                    val width: Int
                    val height: Int
                    // Both dimensions must be positive. MATCH_PARENT (-1), WRAP_CONTENT (-2) and
                    // an unset 0 all take the else path. For example, 640x100 px on a screen with
                    // density 2.0 is reported as 320x50 dp.
                    if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
                        width = AppLovinSdkUtils.pxToDp(view.context, layoutParams.width)
                        height = AppLovinSdkUtils.pxToDp(view.context, layoutParams.height)
                    } else {
                        // No usable layout size on the view, so the requested banner size is reported
                        width = (request as com.velvovik.internal.content.banner.BannerAdRequest2).bannerSize.width
                        // The cast on the line above smart-casts request, so no second cast is
                        // needed here.
                        height = request.bannerSize.height
                    }
                    // The view is made visible before it is handed to the listener, whatever
                    // visibility createView gave it.
                    if (view.visibility != View.VISIBLE) {
                        view.visibility = View.VISIBLE
                    }
                    // Three is only the initial capacity and matches the most keys this branch can
                    // put in.
                    val bundle = Bundle(3)
                    bundle.putInt("ad_width", width)
                    bundle.putInt("ad_height", height)
                    val creativeId = mediationAd.creativeId
                    // When there is no creative id, the key is left out rather than stored as
                    // null.
                    if (creativeId != null) {
                        bundle.putString("creative_id", creativeId)
                    }
                    listener.onAdViewAdLoaded(view, bundle)
                } catch (e: Throwable) {
                    // Catching Throwable covers failures from createView, from the
                    // BannerAdRequest2 cast, from pxToDp and from the listener call itself. An
                    // error only reaches the log if the adapter allows ERROR level.
                    if (AdLog.isLoggable(adapter, Log.ERROR)) {
                        AdLog.log(
                            adapter,
                            TextFormatter.builderOf(mediationAd.sourceName + ": Create ad view failed", ' ')
                                .append(Log.getStackTraceString(e)).toString(),
                            Log.ERROR
                        )
                    }
                    // The failure is reported to the adapter first, then the ad is destroyed. Both
                    // happen whether or not the error was logged.
                    val error = MaxAdapterError.INTERNAL_ERROR
                    adapter.onAdLoadFailed(error)
                    mediationAd.destroy()
                }
            }
            16 -> {
                // As in branch 15, these casts run before the try, so only the work inside it is
                // guarded.
                val container = arg1 as ExchangeAdContainer
                val view = arg2 as View
                val adModel = arg3 as com.velvovik.adapters.exchange.rendering.models.internal.a_2
                val methodHandler = arg4 as g_2
                try {
                    // This log entry uses the same "zu" tag as the catch handler below.
                    com.velvovik.adapters.exchange.a_2.b(2, "zu", "mraidExpand")
                    // A view of any other class makes this cast throw, which lands in the catch
                    // instead of reaching the post.
                    val webView = view as com.velvovik.adapters.exchange.rendering.views.webview.j
                    val url = adModel.b
                    // View.post queues the task on the view's message queue, so it runs later on
                    // the UI thread, after this run() returns.
                    webView.post(WebViewUrlTask(webView, url))
                    val expandContainer = container.expandContainer as ExpandContainer
                    // The same adModel.b value is read again and passed to the controller along
                    // with the callback chain.
                    val expandUrl = adModel.b
                    // The MraidTaskRunnable (selector 12, holding the container and method
                    // handler) is wrapped in a CallbackTask (selector 14, holding the expand
                    // container) and handed to the controller's e call.
                    val task = MraidTaskRunnable(12, container, methodHandler)
                    (expandContainer.controller as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2)
                        .e(expandUrl, CallbackTask(14, expandContainer, task))
                } catch (e: Exception) {
                    com.bykv.vk.openvk.preload.geckox.c.j.p(
                        e,
                        StringBuilder("mraidExpand failed at displayViewInInterstitial: "),
                        "zu"
                    )
                }
            }
            17 -> {
                val expandContainer = arg1 as ExpandContainer
                val url = arg2 as String?
                val context = arg3 as Context
                val task = arg4 as MraidTaskRunnable
                // The controller cast sits outside the try, so a controller of another type throws
                // from run() instead of being logged.
                val controller =
                    expandContainer.controller as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2
                try {
                    val properties = controller.g
                    // The state is read as a nullable String. A null or empty value counts as
                    // empty and takes the skip path.
                    val state = properties.e as String?
                    if (!TextUtils.isEmpty(state) && state != "loading" && state != "hidden"
                        && state != "expanded"
                    ) {
                        // The web view's current layout params are stored on the controller before
                        // expand is called, so they are already set when the expand runs. Example:
                        // a state of "default" or "resized" reaches this line, while "expanded" is
                        // skipped.
                        controller.l =
                            (expandContainer.webView as com.velvovik.adapters.exchange.rendering.views.webview.j)
                                .layoutParams
                        // A null url leaves properties.c as it was and still expands.
                        if (url != null) {
                            properties.c = url
                        }
                        // The expand is given the Context from arg3 and the task from arg4,
                        // unchanged.
                        expandContainer.expand(context, task)
                    } else {
                        // The rejected state is included in the message. For example, a container
                        // already expanded logs "...Wrong container state: expanded", and nothing
                        // else changes.
                        com.velvovik.adapters.exchange.a_2.b(
                            2, "zw",
                            "handleExpand: Skipping. Wrong container state: " + state
                        )
                    }
                } catch (e: Exception) {
                    com.bykv.vk.openvk.preload.geckox.c.j.p(e, StringBuilder("Expand failed: "), "zw")
                }
            }
            18 -> {
                val bridge = arg1 as e_2
                val request = arg2 as com.velvovik.mediation.core.MediationRequest
                val wrapper = arg3 as com.velvovik.adapters.google.wrapper.AdBridge
                // The ad is taken from the wrapper before the try, so the catch can still destroy
                // it.
                val mediationAd = wrapper.content
                @Suppress("UNCHECKED_CAST")
                val loadCallback = arg4 as MediationAdLoadCallback<Any, MediationAdCallback>
                // The debug line needs both the global debug flag and DEBUG loggability for this
                // bridge.
                if (k.isDebug() && AdLog.isLoggable(bridge, Log.DEBUG)) {
                    AdLog.log(bridge, mediationAd.sourceName + ": (D) Loaded ad content", Log.DEBUG)
                }
                try {
                    val callback: MediationAdCallback?
                    if (bridge.adFormat.isBanner) {
                        // The banner check comes first. Only if the format is not a banner is the
                        // request tested for NATIVE, and everything else is passed to onSuccess as
                        // the bare wrapper.
                        val view = (mediationAd as MediationBannerAd).createView((request as c_2).asBannerRequest(), wrapper)
                        if (view.visibility != View.VISIBLE) {
                            view.visibility = View.VISIBLE
                        }
                        // The created view is stored on the wrapper before onSuccess, so the
                        // wrapper already carries it when the callback receives it.
                        wrapper.view = view
                        callback = loadCallback.onSuccess(wrapper)
                    } else if ((request as c_2).format == com.velvovik.sdk.AdFormat.NATIVE) {
                        // The native path passes a NativeContentMapper built from the application
                        // context. A null application makes `!!` throw, which goes to the catch.
                        callback = loadCallback.onSuccess(
                            com.velvovik.adapters.google.wrapper.NativeContentMapper(k.contextService.application!!, wrapper)
                        )
                    } else {
                        callback = loadCallback.onSuccess(wrapper)
                    }
                    // The callback returned by onSuccess is stored on the wrapper, and `!!`
                    // requires that return to be non-null.
                    wrapper.callback = callback!!
                } catch (e: Throwable) {
                    if (AdLog.isLoggable(bridge, Log.ERROR)) {
                        AdLog.log(
                            bridge,
                            TextFormatter.builderOf(mediationAd.sourceName + ": Create ad wrapper failed", ' ')
                                .append(Log.getStackTraceString(e)).toString(),
                            Log.ERROR
                        )
                    }
                    // As in branch 15, failure is reported before the ad is destroyed, with
                    // AdapterUtils.internalError as the error value.
                    loadCallback.onFailure(com.velvovik.adapters.google.core.AdapterUtils.internalError)
                    mediationAd.destroy()
                }
            }
            19 -> {
                // The Context comes first here and the JSONObject last, matching the target's
                // parameter order.
                InMobiSdk.a(
                    arg1 as Context,
                    arg2 as SdkInitializationListener,
                    arg3 as String,
                    arg4 as JSONObject
                )
            }
            20 -> {
                // arg4 must be a boxed Long. A value captured as an Int makes this cast throw
                // rather than being widened.
                za_2.b(
                    arg1 as za_2,
                    arg2 as L2,
                    arg3 as f3_2,
                    arg4 as Long
                )
            }
            21 -> {
                // The Lazy is cast with a star projection, so the type of its value is not checked
                // here.
                VungleInitializer.a(
                    arg1 as VungleInitializer,
                    arg2 as Context,
                    arg3 as String,
                    arg4 as Lazy<*>
                )
            }
            22 -> {
                // The downloaded File travels in arg1, ahead of the listener, the request and the
                // loader.
                `BaseAdLoader$assetDownloadListener$1`.a(
                    arg1 as File,
                    arg2 as `BaseAdLoader$assetDownloadListener$1`,
                    arg3 as DownloadRequest,
                    arg4 as BaseAdLoader
                )
            }
            23 -> {
                // Unlike branch 22, the request comes first and the download error last.
                `BaseAdLoader$assetDownloadListener$1`.c(
                    arg1 as DownloadRequest,
                    arg2 as BaseAdLoader,
                    arg3 as `BaseAdLoader$assetDownloadListener$1`,
                    arg4 as AssetDownloadListener.DownloadError
                )
            }
            // This branch calls a method on the arg1 instance rather than a static-style entry
            // taking the receiver as an argument.
            24 -> {
                (arg1 as cn1).a(
                    arg2 as dn1,
                    arg3 as zm1,
                    arg4 as im1
                )
            }
            25 -> {
                // Ref.ObjectRef is Kotlin's holder for a captured mutable local, so the element it
                // holds is shared with the code that created this runnable.
                oh0.a(
                    arg1 as Ref.ObjectRef<*>,
                    arg2 as oh0,
                    arg3 as String,
                    arg4 as DivImageDownloadCallback
                )
            }
            26 -> {
                // All three arguments after the F0 instance are cast to String, so passing them in
                // the wrong order is not caught by any cast.
                F0.a(
                    arg1 as F0,
                    arg2 as String,
                    arg3 as String,
                    arg4 as String
                )
            }
            27 -> {
                // Two Strings are passed ahead of the PluginErrorDetails; the cast checks only
                // their types, not their order.
                L0.a(
                    arg1 as L0,
                    arg2 as String,
                    arg3 as String,
                    arg4 as PluginErrorDetails
                )
            }
            // The handler in arg2 is the receiver. Only the slot id is taken from the AdSlotInfo
            // in arg1; the object itself is not passed on.
            28 -> {
                (arg2 as AdResponseHandler).handleResponse(
                    (arg1 as AdSlotInfo).slotId,
                    arg3 as AdRequestParams, arg4 as AdRequestListener)
            }
            else -> {
                // Every selector without its own branch ends up here. A wrong selector therefore
                // shows up as a cast failure or as an unintended InMobi call, not as a silent
                // no-op.
                InMobiAdapter.e(
                    arg1 as Context,
                    arg2 as String,
                    arg3 as InMobiAdapter,
                    arg4 as InMobiInitListener
                )
            }
        }
    }
}
