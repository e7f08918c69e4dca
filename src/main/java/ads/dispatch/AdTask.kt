/*
 * Runs one of many deferred operations picked by an integer id, casting its three stored objects
 * to whatever types that operation needs. Most ids hand the objects straight to a static method. A
 * few carry their own logic: rebuilding an exchange container's entries, syncing a surface draw,
 * building a MAX native ad, starting a bridged load under the bridge's lock, showing a screen ad,
 * collecting bid signals and initializing an ad source. Shared state is touched only through the
 * objects passed in and a few static fields, such as the current screen ad and the bridge
 * registry.
 */
package ads.dispatch

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import app.handlers.EventLoop
import app.handlers.SurfaceControls
import app.tasks.DeferredInitTask
import app.tasks.SurfaceSyncHelper
import app.tasks.SyncGroups
import callbacks.ResultCallback
import checks.Assertions
import com.applovin.impl.e3_2
import com.applovin.impl.e5_2
import com.applovin.impl.f2_2
import com.applovin.impl.f5_2
import com.applovin.impl.g2_2
import com.applovin.impl.h4_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n7_2
import com.applovin.impl.n8_2
import com.applovin.impl.p8_2
import com.applovin.impl.r5_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u4_2
import com.applovin.impl.v2
import com.applovin.impl.y1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.sdk.AppLovinPostbackListener
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.inmobi.media.A3
import com.inmobi.media.Ao
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import d7.AdManager
import errors.AdError as AdError2
import exchange.ExchangeAdContainer
import java.util.concurrent.Executor
import lists.FrozenList
import lists.ListBuilder
import logging.AdLog
import requests.AdRequestParams
import state.StateSnapshot
import state.StateSource
import text.TextFormatter

/**
 * Runnable that performs one of several deferred calls, selected by [taskId],
 * on the three objects it was created with.
 */
@Suppress("UNCHECKED_CAST")
class AdTask(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val taskId: Int,
) : Runnable {

    /**
     * Each branch casts the fields itself, so a task built with the wrong objects for its id fails
     * with ClassCastException only when it runs, not when it is created; any id outside 0 to 28
     * falls to the last branch.
     */
    override fun run() {

        when (taskId) {
            // Replaces the container's entries with the built list, then sets the head and reading
            // entries from it. It fills the current entry only if none exists, and always ends by
            // refreshing the container with the state source's current state.
            0 -> {
                val holder = target as EventLoopOwner
                val listBuilder = argument as ListBuilder
                val readingParams = extra as AdRequestParams?

                val eventLoop = holder.eventLoop as EventLoop
                val queue = listBuilder.build()

                val container = eventLoop.adContainer as ExchangeAdContainer
                val packageListShare = eventLoop.stateSource as StateSource
                packageListShare.javaClass
                container.javaClass

                container.entries = FrozenList.copyOf(queue)

                // With an empty list, the head and reading entries keep their previous values;
                // with a non-empty one, a null reading entry makes the !! below throw.
                if (!queue.isEmpty()) {
                    val firstParams = queue[0] as AdRequestParams?
                    container.headEntry = firstParams

                    readingParams!!.javaClass
                    container.readingEntry = readingParams
                }

                // An existing current entry is kept even though the entries it came from were just
                // replaced; only a missing one is resolved from the new list, head and snapshot.
                val exchangeList = container.currentEntry as AdRequestParams?
                if (exchangeList == null) {
                    container.currentEntry = ExchangeAdContainer.resolveCurrentEntry(
                        packageListShare,
                        container.entries as FrozenList?,
                        container.headEntry as AdRequestParams?,
                        container.snapshot as StateSnapshot?)
                }

                // The refresh runs on every path of this branch, including an empty list, and the
                // state source must be a StateSourceImpl or the cast throws.
                val remoteConfig = (packageListShare as StateSourceImpl).currentState()
                container.refresh(remoteConfig)
            }

            // If the view has no root surface control yet, nothing happens at all, and the given
            // runnable is not run either.
            1 -> {
                val p = target as SurfaceSyncHelper
                val view = argument as SurfaceView
                val runnable = extra as Runnable

                val root = view.getRootSurfaceControl()
                if (root != null) {
                    // A fresh sync group replaces any earlier one. checkState throws if the root
                    // cannot be added, and then the runnable and the draw transaction are skipped.
                    p.syncGroup = SyncGroups.create()
                    Assertions.checkState(p.syncGroup.add(
                        root,
                        DeferredInitTask(0),
                    ))
                    // The runnable runs after the root joins the group and before the transaction
                    // is applied on the next draw, so its changes land in that synced frame.
                    runnable.run()

                    SurfaceControls.applyTransactionOnDraw(
                        root,
                        androidx.lifecycle.p0_2.e(),
                    )
                }
            }

            2 -> {
                val handler = target as com.applovin.impl.a1_2
                val ad = argument as com.applovin.impl.w0_2
                val activity = extra as Activity
                com.applovin.impl.a1_2.b(handler, ad, activity)
            }
            // Ids 3 to 20 pass target, argument and extra, in that order, to a static method, each
            // cast to the parameter type that method takes.
            3 -> com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2, argument as String, extra as String)
            4 -> com.applovin.impl.g1_2.b(target as com.applovin.impl.g1_2, argument as com.applovin.impl.h1_2, extra as ResultCallback)
            5 -> com.applovin.impl.g1_2.a(target as com.applovin.impl.g1_2, argument as List<*>, extra as ResultCallback)
            6 -> g2_2.b(target as g2_2, argument as f2_2, extra as List<*>)
            7 -> h4_2.d(target as h4_2, argument as String, extra as Runnable)
            8 -> h4_2.a(target as h4_2, argument as View, extra as List<*>)
            9 -> MaxAdViewImpl.l(target as MaxAdViewImpl, argument as com.applovin.impl.mediation.ads.a_2.a_3, extra as com.applovin.impl.i_2)
            10 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2, argument as e3_2, extra as MaxAd)
            11 -> MaxFullscreenAdImpl.b_2.b(target as MaxFullscreenAdImpl.b_2, argument as String, extra as MaxError)
            12 -> n7_2.b(target as com.applovin.impl.sdk.l_2, argument as String, extra as com.applovin.impl.sdk.ad.b_2)
            13 -> n8_2.g(target as n8_2, argument as com.applovin.impl.sdk.network.e_2, extra as AppLovinPostbackListener)
            14 -> p8_2.b(target as WebView, argument as String, extra as u4_2)
            15 -> r5_2.e(target as r5_2, argument as f5_2, extra as e5_2.a_2)
            16 -> com.applovin.impl.sdk.network.b_2.e(target as com.applovin.impl.sdk.network.b_2, argument as com.applovin.impl.sdk.network.d_2, extra as AppLovinPostbackListener)
            17 -> ImageViewUtils.e(target as com.applovin.impl.sdk.l_2, argument as Bitmap, extra as ImageView)
            18 -> u4_2.a(target as u4_2, argument as Executor, extra as u4_2.b_2)
            19 -> v2.j(target as MaxAdReviewListener, argument as String, extra as MaxAd)
            20 -> y1_2.m(target as y1_2, argument as com.applovin.impl.b_2, extra as u4_2)
            21 -> {
                val adapter = target as com.velvovik.adapters.applovin.core.NativeAdListenerWrapper
                val mediationNativeAd = argument as com.velvovik.mediation.MediationNativeAd
                val application = extra as Application

                // Text fields, aspect ratio and star rating are copied as they are. The media and
                // ad-choices views are created here with the application as context.
                val builder = MaxNativeAd.Builder()
                    .setTitle(mediationNativeAd.headline)
                    .setBody(mediationNativeAd.body)
                    .setAdvertiser(mediationNativeAd.advertiser)
                    .setCallToAction(mediationNativeAd.callToAction)
                    .setMediaContentAspectRatio(mediationNativeAd.mediaContentAspectRatio)
                    .setStarRating(mediationNativeAd.starRating)
                    .setMediaView(mediationNativeAd.createMediaContentView(application))
                    .setOptionsView(mediationNativeAd.createAdChoicesContentView(application))

                // A ready icon object wins over its URI; with neither set, the builder gets no
                // icon. The main image below follows the same rule.
                if (mediationNativeAd.icon != null) {
                    builder.setIcon(MaxNativeAd.MaxNativeAdImage(mediationNativeAd.icon))
                } else if (mediationNativeAd.iconUri != null) {
                    builder.setIcon(MaxNativeAd.MaxNativeAdImage(mediationNativeAd.iconUri))
                }

                if (mediationNativeAd.mediaImage != null) {
                    builder.setMainImage(MaxNativeAd.MaxNativeAdImage(mediationNativeAd.mediaImage))
                } else if (mediationNativeAd.mediaImageUri != null) {
                    builder.setMainImage(MaxNativeAd.MaxNativeAdImage(mediationNativeAd.mediaImageUri))
                }

                // The adapter becomes the mediation ad's listener before the wrapper is built and
                // reported, so events from the ad reach it from the start.
                mediationNativeAd.listener = adapter
                val maxNativeAd = com.velvovik.adapters.applovin.core.CasMaxNativeAd(mediationNativeAd, builder)
                val maxNativeAdAdapterListener = adapter.listener
                // With no listener on the adapter, the native ad is still built but nobody is told
                // it loaded.
                maxNativeAdAdapterListener?.onNativeAdLoaded(maxNativeAd, com.velvovik.adapters.applovin.core.BaseAdapterBridge.getCreativeBundle(mediationNativeAd))
            }
            22 -> {
                val adData = target as AdData
                val baseAdAdapter = argument as BaseAdAdapter
                val adapterAdListener = extra as AdapterAdListener

                // If the ad unit data is null, toString on the null result gives "null", so the
                // registry is searched under that key.
                val instanceId = adData.adUnitData?.get("adUnitId").toString()
                val bridge = com.velvovik.adapters.ironsource.core.IronSourceAdapterUtils.bridges[instanceId]

                // A missing bridge fails the load with error code 0 before the lock is ever taken.
                if (bridge == null) {
                    if (AdServices.isDebug()) {
                        val floorKey = adData.getString("instanceName")
                        Log.v(
                            "CAS.AI_C",
                            "(D) ${adData.adUnitData?.get("adUnit")} load floor $floorKey but adapter not found",
                        )
                    }
                    adapterAdListener.onAdLoadFailed(
                        AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                        0,
                        "Invalid state",
                    )
                    return
                }
                val coreCallback = bridge.adCallback

                // The lock guards the bridge's queue and state; every early return below unlocks before
                // calling the listener, so no callback runs while it is held.
                bridge.lock.lock()
                val adFormat = bridge.adFormat

                // Full-screen formats keep at most one pending
                // translator, others two; older ones are dropped first so a new one fits.
                val countForNextLoad = if (!adFormat.isBanner) 1 else 2
                // Evicting from the head removes the oldest translators; clearing the listener detaches each
                // so a late result no longer reaches its listener.
                while (bridge.pendingLoads.size >= countForNextLoad) {
                    // For example, a banner bridge with three pending translators loses its two
                    // oldest here, keeping one so the new translator makes two. A full-screen
                    // bridge with one pending loses it.
                    val bridgeTranslator = bridge.pendingLoads.removeFirst()
                    bridgeTranslator.listener = null
                    if (AdServices.isDebug()) {
                        AdLog.log(bridgeTranslator, "(D) Removed with timeout", Log.VERBOSE)
                    }
                }

                // Eviction has already happened by now, so even a load rejected here or by the
                // checks below has dropped the older pending translators.
                if (bridge.coreApplied) {
                    bridge.lock.unlock()
                    AdLog.log(bridge, "Invalid load state. Skip load with ad already applied", Log.ERROR)
                    adapterAdListener.onAdLoadFailed(
                        AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                        3,
                        AdError2.INVALID_STATE.message,
                    )
                    return
                }

                // A recorded core error fails every new load with that error's code and message,
                // and no request is started.
                val coreError = bridge.lastError
                if (coreError != null) {
                    bridge.lock.unlock()
                    adapterAdListener.onAdLoadFailed(
                        AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                        coreError.code,
                        coreError.message,
                    )
                    return
                }

                // The instance name carries the floor price; a comma decimal separator is accepted too.
                val instanceName = adData.getString("instanceName")
                // For example, "2.5" parses directly, and "2,5" fails the first parse and becomes
                // 2.5 after the comma is replaced. "abc" fails both and gives null. A null name
                // gives null without throwing, and the load then fails with code 10.
                val floor: Double? = try {
                    instanceName?.toDouble()
                } catch (e: Throwable) {
                    try {
                        instanceName?.let { it.replace(',', '.').toDouble() }
                    } catch (e: Throwable) {
                        null
                    }
                }
                if (floor == null) {
                    bridge.lock.unlock()
                    AdLog.log(bridge, "Skip load with invalid floor: $instanceName", Log.WARN)
                    adapterAdListener.onAdLoadFailed(
                        AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                        10,
                        "Invalid floor: $instanceName",
                    )
                    return
                }

                // The translator is registered on the adapter and queued before the core ad
                // starts, so a result arriving right after the start finds it.
                val bridgeTranslator = com.velvovik.adapters.ironsource.core.IronSourceTranslator(adFormat, floor, adapterAdListener)
                (baseAdAdapter as com.velvovik.adapters.ironsource.core.AdapterBridge).setTranslator(bridgeTranslator)
                bridge.pendingLoads.add(bridgeTranslator)

                // A bridge with no active content gets a new request created and started;
                // otherwise the existing request is reused.
                val activeContent = bridge.activeContent
                val coreAd: com.velvovik.internal.content.nativead.AdLoadRequest
                if (activeContent == null) {
                    try {
                        coreAd = AdRequestFactory.createRequest(adFormat, AdRequestFactory.currentCasId)
                    } catch (e: Throwable) {
                        bridge.lock.unlock()
                        adapterAdListener.onAdLoadFailed(
                            AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                            0,
                            e.message,
                        )
                        return
                    }
                    // The lock is released before the request starts, so core ad callbacks that
                    // take it again cannot deadlock.
                    bridge.activeContent = coreAd
                    bridge.lock.unlock()
                    // The stored core callback is attached before loading begins; with none
                    // stored, the request starts without one.
                    if (coreCallback != null) {
                        coreAd.onValueChanged(coreCallback)
                    }
                    if (AdServices.isDebug()) {
                        AdLog.log(bridgeTranslator, "(D) Init and load core ad $coreCallback", Log.DEBUG)
                    }
                    // The bridge is set as callback before initAdapter, so results produced as
                    // soon as the adapter starts are delivered to the bridge.
                    coreAd.loadAdapter(33)
                    coreAd.setCallback(bridge)
                    coreAd.initAdapter()
                } else {
                    // The core ad is read while still locked so the check and the handoff use the same
                    // snapshot of bridge state.
                    val coreContent = bridge.coreAd
                    bridge.lock.unlock()
                    // If the core ad has already loaded, the result is handed over at once.
                    // Otherwise the queued translator waits for the response still in flight.
                    if (coreContent != null) {
                        bridge.onAdLoaded(activeContent, coreContent)
                    } else {
                        if (AdServices.isDebug()) {
                            AdLog.log(bridgeTranslator, "(D) Wait to load response", Log.VERBOSE)
                        }
                    }
                }
            }
            23 -> {
                val adapter = target as com.velvovik.mediation.core.MediationScreenAd
                val mediationAd = argument as com.velvovik.adapters.ironsource.core.IronSourceTranslator
                val adapterAdListener = extra as AdapterAdInteractionListener
                // The translator is set as listener before the screen is shown, so show events
                // reach it. Any throwable is logged with its stack trace when loggable and
                // reported as a show failure with code 0.
                try {
                    adapter.listener = mediationAd
                    adapter.showScreen(mediationAd)
                } catch (e: Throwable) {
                    if (AdLog.isLoggable(mediationAd, Log.ERROR)) {
                        AdLog.log(mediationAd, TextFormatter.withSuffix(adapter.sourceName + ": Show screen failed", ' ').append(Log.getStackTraceString(e)).toString(), Log.ERROR)
                    }
                    adapterAdListener.onAdShowFailed(0, e.message)
                }
            }
            24 -> {
                val adapter = target as com.velvovik.internal.content.nativead.AppInfoNativeAdTemplate
                val imageView = argument as ImageView
                val linearLayout = extra as LinearLayout
                // The image is enabled and the layout made clickable, with the template handling
                // the click, only while the template is showing; otherwise neither view changes.
                if (adapter.isShowing) {
                    imageView.setEnabled(true)
                    linearLayout.setOnClickListener(adapter)
                }
            }
            25 -> {
                val adLoadRequest = target as com.velvovik.internal.content.nativead.AdLoadRequest
                val loader = argument as com.velvovik.mediation.core.MediationAdapter
                val handler = extra as com.velvovik.internal.bidding.BidRequest
                // The bid callback and start time are set before signals are collected, so both
                // are in place for any result collectSignals delivers straight away.
                adLoadRequest.setBidCallback(handler)

                adLoadRequest.loadStartTime = System.currentTimeMillis()
                if (AdLog.isLoggable(adLoadRequest, Log.DEBUG)) {
                    AdLog.log(adLoadRequest, "Collect signals [" + adLoadRequest.unitId + "; " + (if (com.velvovik.sdk.base.AdExecutor.isUiThread()) "UI" else "BG") + ']', 3)
                }
                try {
                    loader.collectSignals(adLoadRequest)
                    // A timeout is scheduled only if the bid callback is still referenced after
                    // collection. A signal_timeout parameter of 5 gives a delay of 5000.
                    val reference = adLoadRequest.bidCallbackRef.reference
                    if (reference?.get() != null) {
                        val timeout = loader.config.getIntParameter(3, "signal_timeout") * 1000
                        adLoadRequest.cancel()
                        com.velvovik.sdk.base.AdExecutor.schedule(timeout, adLoadRequest)
                    }
                } catch (e: ActivityNotFoundException) {
                    adLoadRequest.onError(AdError2(0, "Required context (Activity) not found"))
                } catch (error: Throwable) {
                    adLoadRequest.onError(com.velvovik.internal.content.ContentException("Collect signals exception", error))
                }
            }
            26 -> {
                val loader = target as com.velvovik.internal.content.ContentLoader
                val adapter = argument as com.velvovik.mediation.core.MediationAdapter
                val request = extra as com.velvovik.internal.content.nativead.AdLoadRequest
                // The loader gets the adapter before the request is bound and started, so the
                // start sees it.
                loader.prepareAdapter(adapter as MainAdAdapter)
                request.setCallback(loader)
                request.initAdapter()
            }
            27 -> {
                val adapter = target as com.velvovik.internal.content.AbstractContentAd
                val view = argument as com.velvovik.mediation.core.MediationAd
                val error = extra as AdError2

                // The adapter must be a ScreenAd, or this cast throws before the current-screen
                // check is reached.
                val templateAd = adapter as com.velvovik.internal.content.screen.ScreenAd
                // Only the screen ad on display handles the failure; it is cleared first so it is
                // not handled twice.
                if (templateAd === com.velvovik.internal.content.screen.ScreenAd.currentScreenAd) {
                    com.velvovik.internal.content.screen.ScreenAd.currentScreenAd = null
                    // The ad is released before the failure is reported, and a reload with
                    // argument 1 starts only when auto reload is on.
                    templateAd.release(false)
                    templateAd.onShowFailed(view, error)
                    if (templateAd.autoReload) {
                        templateAd.startLoad(1)
                    }
                }
            }
            28 -> {
                val targetSourceId = target as String
                val manager = argument as AdManager
                val appContext = extra as Application
                // Services are initialized with the application before any source lookup; the
                // "demo" id also turns test mode on, and any other id leaves it as it was.
                AdServices.initialize(appContext)

                if (targetSourceId == "demo") AdServices.settings.testMode = true

                // The manager is attached to the source before its config is read, and runs once
                // it is read.
                val targetSource = AdRequestFactory.findAdapter(targetSourceId).apply {
                    initTask = manager
                }
                // A configuration returned here means this call must start initialization itself.
                // If none is returned and the source is not yet initialized, the manager is not
                // posted now.
                val config = targetSource.config.addPendingRequest(targetSourceId, null)
                when {
                    config != null -> config.startInitialization()
                    // Another manager of this id already read the configuration.
                    targetSource.isInitialized -> com.velvovik.sdk.base.AdExecutor.handler.post(manager)
                }
            }
            else -> A3.a(target as A3, argument as ViewGroup, extra as Ao)
        }
    }

    /**
     * Creates a branch-22 load task with the id fixed at 22; the adapter is typed as
     * AdapterBridge, matching the cast that branch makes on the argument.
     */
    constructor(
        adData: AdData,
        adapter: com.velvovik.adapters.ironsource.core.AdapterBridge,
        listener: AdapterAdListener,
    ) : this(adData, adapter, listener, 22)

}
