/*
 * Drives one ad load request through source selection, retries and result delivery. loadAd records
 * format usage in preferences, picks a core source or the main settings through prepareAdapter,
 * then hands itself to a per-format AdLoadCoordinator; results come back through onLoaderCreated,
 * onAdLoaded and onLoadFailed. A loaded bid is turned into a second content load with this loader
 * as callback, while a loaded ad sets loaded and schedules a BannerAdHolder. Failures either drop
 * the current source and restart in mode 3, or schedule a growing reload for auto-reloading
 * loaders before reporting the error. The loading and loaded flags make loadAd refuse a second
 * call while one load is running or done.
 */
package com.velvovik.internal.content

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import ads.dispatch.CallbackDispatchTask
import app.callbacks.DispatchTask
import adcontent.AdLoadCoordinator
import com.bykv.vk.openvk.preload.geckox.utils.GeckoErrorLogger
import com.bumptech.glide.CasIdUtils
import com.bumptech.glide.PrefsUtils
import com.velvovik.adapters.google.ActionRunnable
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.BidBase
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.main.AdMediationGroup
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.mediation.InvalidAdapter
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.services.EventService
import com.velvovik.internal.services.ServiceEvent
import com.velvovik.mediation.api.AdLoadCallback
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.base.AdUnit
import errors.AdError as AdError2
import java.lang.ref.WeakReference
import logging.AdLog

abstract class ContentLoader(activity: FragmentActivity?, val adRequest: AdLoadRequest) :
    AdLoadCallback {

    /**
     * The one pending scheduled task, either a ReloadTask or the BannerAdHolder; it is cancelled
     * before each new schedule so at most one is pending.
     */
    var loadTimer: AdUnit? = null
    /**
     * Counts automatic reloads: it multiplies the reload delay, is reset to 0 by error codes 1 and
     * 7, and scheduleReload stops once it exceeds 50, giving at most 51 reloads in a row.
     */
    var retryCount = 0
    var loading = false
    var loaded = false
    /**
     * Set by onLoaderCreated; destroyed on any failure except code 8, and cleared once an ad
     * loads.
     */
    var loadedAd: BidEventListener? = null

    /**
     * Values 0 to 3 are written to failure events as M, A, R and I; onLoadFailed sets 3 when it
     * retries with the next source.
     */
    var loadMode = 0

    var context: Context? = activity
    /**
     * Starts true so the first loadAd attaches the context and prepares the adapter;
     * prepareAdapter then sets it from whether the main adapter is initialized.
     */
    var waitingForInit = true

    /**
     * Only banner formats auto-reload, and not when the loading mode is 5; it decides between
     * waiting and failing in startLoad and whether onLoadFailed schedules a reload.
     */
    var autoReload = adRequest.format.isBanner()
            && AdServices.settings.loadingMode != 5

    override val logTag: String get() {
        return adRequest.format.name
    }

    /**
     * Finishes the request with the given error; onAdLoaded passes null to finish it as a success.
     */
    open fun sendError(error: AdError2?) {
        adRequest.finishRequest(this, error)
    }

    abstract fun onError(error: AdError2)

    abstract fun onContentLoaded(ad: MediationAd)

    /**
     * Used both as the gate in startLoad and as the wait before the loaded callback in onAdLoaded.
     */
    open fun getRetryDelay(): Int {
        return AdServices.getMinRetryDelay()
    }

    /**
     * A retry delay above 60000 ms blocks loading: an auto-reload loader waits for the excess, for
     * example 90000 ms gives a 30000 ms ReloadTask, unless it is already loaded; any other loader
     * gets error 11. Below that limit the load itself is posted as ActionRunnable code 12.
     */
    open fun startLoad(loadMode: Int) {
        val retryDelay = getRetryDelay()
        this.loadMode = loadMode
        if (retryDelay > 60000) {
            if (autoReload) {
                val delay = retryDelay - 60000
                if (loaded) return
                AdLog.log(this, "Wait of automatic load ad after $delay ms", Log.DEBUG)
                loadTimer?.cancel()
                loadTimer = AdExecutor.schedule(
                    delay,
                    ReloadTask(WeakReference(this))
                )
                return
            } else {
                // The minutes use integer division, so any excess under 60000 ms is reported as 0
                // minutes.
                AdLog.log(
                    this,
                    "Load ad will be available in ${(retryDelay - 60000) / 60000} minutes",
                    Log.DEBUG
                )
                postError(AdError2(11, null))
                return
            }
        }
        AdLog.log(this, "Load ad instance [Mode $loadMode]", Log.DEBUG)
        AdExecutor.post(ActionRunnable(this, 12))
    }

    /**
     * The failing request must be a ContentRequest and, for the source branches, an AdLoadRequest.
     * A failure event is sent first; then the error code picks either a hand-off to a
     * DispatchTask, an immediate retry with the next source, or the default of scheduling a reload
     * and reporting the error.
     */
    final override fun onLoadFailed(request: MediationRequest, error: AdError2) {
        AdLog.log(this, "Failed: $error", Log.WARN)
        var immediateAction = 0
        loading = false
        if (error.code != 8) {
            try {
                (loadedAd as? MediationAd)?.destroy()
            } catch (t: Throwable) {
                AdLog.log(this, "On Destroy ad ${Log.getStackTraceString(t)}", Log.ERROR)
            }
            loadedAd = null
        }
        loadTimer?.cancel()
        loadTimer = null
        val unit = AdRequestFactory.getMainAdapter((request as ContentRequest).casId)
        // The event describes this loader's own request, so format and latency come from it rather
        // than from the failing request.
        val adRequest = adRequest
        if (unit != null) {
            val event = unit.binding.eventService.createEvent(1)
            if (event != null) {
                val writer = event.payload as JsonWriter
                event.logFormat(adRequest.format)
                writer.name("error_code")
                writer.value(error.code)
                writer.name("latency")
                writer.value(adRequest.elapsedTime)
                // For example a retry started by this method has loadMode 3 and logs "I"; any
                // other value leaves load_mode out.
                val mode = when (loadMode) {
                    0 -> "M"
                    1 -> "A"
                    2 -> "R"
                    3 -> "I"
                    else -> null
                }
                if (mode != null) {
                    writer.name("load_mode")
                    writer.value(mode)
                }
                AdExecutor.execute(event)
            }
        }
        when (error.code) {
            // Resetting the counter makes the next automatic reload use the base delay again.
            1, 7 -> {
                retryCount = 0
            }
            2, 6 -> {
                // The source is cleared before the DispatchTask takes over, and the return skips
                // reload and error reporting here; without a source this case falls through to the
                // default reporting.
                val source = (request as AdLoadRequest).mediation
                if (source != null) {
                    adRequest.apply {
                        this.mediation = null
                        this.adapter = null
                        this.markup = null
                    }
                    AdExecutor.post(DispatchTask(source, unit, adRequest.format, error, this, 7))
                    return
                }
            }
            // Codes 8 and 9 take no immediate action and go straight to reload and reporting; code
            // 8 also kept loadedAd alive above.
            8, 9 -> {}
            10 -> {
                // Only a network whose name contains Core triggers the retry; other code 10
                // failures, such as the empty CAS ID from loadAd, are reported normally.
                if ((request as ContentRequest).networkName.contains("Core")) {
                    immediateAction = 4
                    // The failing core source leaves the format's core list, so the retry takes
                    // the next one, or the main source.
                    (request as AdLoadRequest).mediation?.let { unit?.binding?.requireIntegration(adRequest.format, it) }
                }
            }
            else -> {
                // Unknown codes retry at once: action 8 when the request carried bid markup, 16
                // for a ContentException thrown while loading content, otherwise none.
                immediateAction = if ((request as AdLoadRequest).markup != null) {
                    8
                } else if (error is ContentException) {
                    16
                } else {
                    0
                }
            }
        }
        // The retry needs a current source; without one the error is reported as usual.
        if (immediateAction != 0) {
            (request as AdLoadRequest).mediation?.let { source ->
                AdExecutor.execute(
                    ServiceEvent(
                        immediateAction,
                        request.casId,
                        adRequest.format,
                        source.source.sourceId,
                        source.label,
                        error
                    )
                )
                // With the source cleared, the posted load selects the next source instead of
                // repeating the failed one, and the error is never reported to the caller.
                adRequest.apply {
                    this.mediation = null
                    this.adapter = null
                    this.markup = null
                }
                loadMode = 3
                AdExecutor.post(ActionRunnable(this, 12))
                return
            }
        }
        // The reload is scheduled before the error is delivered through both the request and the
        // UI-thread callback.
        if (autoReload) scheduleReload()
        sendError(error)
        postError(error)
    }

    final override fun onLoaderCreated(request: MediationRequest, mediationAd: BidEventListener?) {
        loadedAd = mediationAd
    }

    /**
     * Delivers the error on the UI thread as CallbackDispatchTask code 27.
     */
    fun postError(error: AdError2) {
        AdExecutor.runOnUiThread(CallbackDispatchTask(27, this, error))
    }

    /**
     * The delay grows linearly with the attempt number: with a reload_delay_sec of 6, the third
     * reload waits 6 * 1000 * 3 = 18000 ms. Nothing is scheduled once loaded is set.
     */
    fun scheduleReload() {
        if (retryCount <= 50 && !loaded) {
            retryCount++
            var retryTime = 6
            val unit = AdRequestFactory.getMainAdapter(adRequest.casId)
            if (unit != null) {
                unit.config?.let {
                    // When the main adapter has a config, its reload_delay_sec parameter replaces
                    // the starting value of 6.
                    retryTime = it.getIntParameter(6, "reload_delay_sec")
                }
            }
            retryTime *= 1000 * retryCount
            if (!loaded) {
                AdLog.log(this, "Wait of automatic load ad after $retryTime ms", Log.DEBUG)
                loadTimer?.cancel()
                loadTimer = AdExecutor.schedule(
                    retryTime,
                    ReloadTask(WeakReference(this))
                )
            }
        }
    }

    /**
     * The load timer is cancelled first so a pending reload cannot start over a result.
     */
    override fun onAdLoaded(request: MediationRequest, mediationAd: MediationAd) {
        loadTimer?.cancel()

        // A bid result is not content yet: the bid's source, unit, price and markup are put on a
        // copy of the request, the BidBase's own request when available, and its content load
        // reports back to this loader, with any thrown error routed to onLoadFailed.
        if (mediationAd is BiddingAd) {
            if (AdLog.isEnabled(this, Log.VERBOSE)) {
                AdLog.log(this, "${mediationAd.sourceName}: Loaded bid, init load ad content", Log.VERBOSE)
            }
            val bidRequest = request as AdLoadRequest
            bidRequest.copyFrom(adRequest)
            val seatRequest = if (mediationAd is BidBase) mediationAd.request.copy() else bidRequest.copy()
            seatRequest.loadAdapter(mediationAd.sourceId)
            seatRequest.unitId = mediationAd.unitId
            seatRequest.costPerMille = mediationAd.costPerMille
            seatRequest.markup = mediationAd.bidResponse
            seatRequest.setCallback(this)
            try {
                mediationAd.loadContent(seatRequest, 0.0, 33)
            } catch (t: Throwable) {
                onLoadFailed(seatRequest, ContentException("Load ad content", t))
            }
            return
        }

        // From here the ad is final: sendError(null) finishes the request, and the BannerAdHolder
        // runs after the retry delay, at once when it is 0.
        loadedAd = null
        loaded = true
        loading = false
        sendError(null)

        val retryDelay = getRetryDelay()
        if (retryDelay > 0) {
            AdLog.log(this, "Wait of loaded callback after $retryDelay ms", Log.DEBUG)
        }
        loadTimer = AdExecutor.schedule(
            retryDelay,
            BannerAdHolder(WeakReference(this), mediationAd)
        )
    }

    /**
     * Sets the request's source and adapter: the main settings with unit Main while the main
     * adapter is not initialized or the format has no usable core source, otherwise the first core
     * source of the format.
     */
    open fun prepareAdapter(mainAdapter: MainAdAdapter) {
        waitingForInit = !mainAdapter.isInitialized
        if (waitingForInit) {
            AdLog.log(this, "Ads has not been initialized yet", Log.DEBUG)
            // Force use main source settings to load adapter for wait initialization
            adRequest.apply {
                mediation = AdRequestFactory.mainSettings
                adapter = mainAdapter
                unitId = "Main"
            }
            return
        }
        while (true) {
            val binding = mainAdapter.binding
            val format = adRequest.format
            // Take the first core source of the format, collecting the list once
            val source = synchronized(binding.lock) {
                val groups = binding.groups
                val list = groups[format.index]
                if (list != null) {
                    list.firstOrNull()
                } else {
                    val coreSources = ArrayList<SourceSettings>()
                    // The list is stored even when it stays empty, so later calls get null at once
                    // without rebuilding it.
                    groups[format.index] = coreSources
                    val config = binding.group
                    val weights = config.weights[format.index]
                    if (weights != null && weights.isNotEmpty()) {
                        var index = 0
                        for (weight in weights) {
                            if (weight > 0f) {
                                val settings = config.sources.getOrNull(index)
                                if (settings != null && settings.label.contains("Core")) {
                                    coreSources.add(settings)
                                }
                            }
                            index++
                        }
                        coreSources.firstOrNull()
                    } else {
                        null
                    }
                }
            }
            if (source == null) {
                // Force use main source settings to load adapter for wait initialization
                adRequest.apply {
                    this.mediation = AdRequestFactory.mainSettings
                    this.adapter = mainAdapter
                    unitId = "Main"
                }
                return
            }
            val adapter = source.source.getAdapter(true)
            if (adapter === InvalidAdapter) {
                val unit = source.source
                AdLog.log(
                    this,
                    "Ads configuration requires integration of ${unit.name} adapter version ${unit.version}. Please contact your account manager for support.",
                    Log.WARN
                )
                // The loop picks the list's first entry again, so it moves on only because
                // requireIntegration takes this source out of the format's core list, as
                // onLoadFailed also relies on.
                mainAdapter.binding.requireIntegration(adRequest.format, source)
                continue
            }
            AdLog.log(this, "Select core ${source.source.name} loader", Log.DEBUG)
            AdRequestFactory.currentCasId = adRequest.casId
            adRequest.apply {
                this.mediation = source
                this.adapter = adapter
                // An empty unit ID marks a core source, unlike the Main unit used for the main
                // settings.
                unitId = ""
            }
            adapter.config.markFormatLoaded(adRequest.format, true)
            return
        }
    }

    /**
     * Records format usage, selects a source when needed, and passes the load to the shared
     * coordinator for this format's slot.
     */
    open fun loadAd(format: AdFormat) {
        if (loading || loaded) {
            AdLog.log(this, "Loading Ad in progress, please wait for the load response", Log.DEBUG)
            return
        }
        adRequest.let { request ->
            if (request.casId.isEmpty()) {
                // An empty CAS ID fails at once with code 10, before loading is set.
                onLoadFailed(
                    request, AdError2(
                        10,
                        "The CAS ID cannot be empty. You can use `BuildConfig.APPLICATION_ID` to set CAS ID for your application or `CAS.TEST_ID` to test integration."
                    )
                )
                return
            }
            loadTimer?.cancel()
            loadTimer = null
            loading = true
            // A changed format clears the source and unit, so the source selection below runs
            // again.
            if (request.format !== format) {
                request.mediation = null
                request.unitId = ""
                request.format = format
            }
            if (waitingForInit) {
                context?.let {
                    AdServices.attachContext(it)
                }
            }
            // The context is dropped after the first use whether or not it was attached.
            context = null
            if (AdServices.contextService.application == null) {
                onLoadFailed(request, AdError2("Application context not found"))
                return
            }
            // Find main AdAdapter of request CAS ID otherwise create new
            val adapter = AdRequestFactory.findAdapter(request.casId)
            val loader = adapter.loaders
            // Usage is recorded and a source selected only before initialization or when the
            // request has no source yet.
            if (waitingForInit || request.mediation == null) {
                if (format.isBanner() && request is MediationBannerAdRequest) {
                    (request as BannerAdRequest2).let {
                        val preferences = AdServices.getPreferences()
                        val size = it.bannerSize
                        val format = it.sizeIndex
                        // The banner bits combine the size kind with the size index, where the
                        // inner format is the size index: an adaptive size with index 1 gives 8 or
                        // 2 = 10, a fixed size with index 3 gives 48.
                        val bannerSize = when {
                            size.isAdaptive -> 8
                            size.isFixed -> {
                                if (format == 3) {
                                    48
                                } else {
                                    32
                                }
                            }
                            else -> 0
                        } or when (format) {
                            0 -> 1
                            1 -> 2
                            2 -> 4
                            else -> 0
                        }
                        try {
                            val key = CasIdUtils.asCasKey(request.casId)
                            val savedSizes = preferences.getInt("using_banner_size" + key, 0)
                            val savedFormats = preferences.getInt("using_ad_formats" + key, 0)
                            // Preferences are written only when a new banner bit or the banner
                            // format bit 1 is missing; the same edit removes adsremotelasttime and
                            // resets the remote keys for this CAS key.
                            if ((savedSizes and bannerSize) != bannerSize || (savedFormats and 1) != 1) {
                                val newBannersSize = savedSizes or bannerSize
                                val editor = preferences.edit()
                                    .putInt(
                                        "using_banner_size" + key,
                                        newBannersSize
                                    )
                                    .putInt(
                                        "using_ad_formats" + key,
                                        savedFormats or 1
                                    )
                                editor.remove("adsremotelasttime" + key)
                                PrefsUtils.resetRemoteKeys(editor, preferences, key)
                                editor.apply()
                                AdLog.log(
                                    AdServices,
                                    "Update banner usage $newBannersSize",
                                    Log.VERBOSE
                                )
                            }
                        } catch (t: Throwable) {
                            // A preference failure is only logged and does not stop the load.
                            GeckoErrorLogger.logError(
                                "Save banner size usage ",
                                t,
                                AdServices,
                                Log.ERROR
                            )
                        }
                    }
                } else {
                    // Other formats store their own flag bit in the same using_ad_formats entry,
                    // with the same remote-key reset when the bit is new.
                    val preferences = AdServices.getPreferences()
                    val usageBit = format.flag
                    try {
                        val key = CasIdUtils.asCasKey(request.casId)
                        val usedFormats = preferences.getInt("using_ad_formats" + key, 0)
                        if ((usedFormats and usageBit) != usageBit) {
                            val newFormats = usedFormats or usageBit
                            val editor = preferences.edit()
                                .putInt("using_ad_formats" + key, newFormats)
                            editor.remove("adsremotelasttime" + key)
                            PrefsUtils.resetRemoteKeys(editor, preferences, key)
                            editor.apply()
                            AdLog.log(AdServices, "Update format usage $newFormats", Log.VERBOSE)
                        }
                    } catch (t: Throwable) {
                        GeckoErrorLogger.logError(
                            "Save used formats ",
                            t,
                            AdServices,
                            Log.ERROR
                        )

                    }
                }
                prepareAdapter(adapter)
            }
            if (adapter.initTask == null) {
                // Only a warning: the load still goes ahead without a started initialization.
                AdLog.log(AdServices, "Ad load was called before CAS SDK initialization started", Log.WARN)
            }

            // All banner formats share loader slot 0, while any other format uses its own index.
            var index = format.index
            if (format.isBanner()) {
                // Unite Banner ad formats to one index of loader
                index = 0
            }
            var poolLoader = loader[index]
            if (poolLoader == null) {
                // A coordinator is created on first use for its slot and kept in the adapter's
                // loaders for later requests.
                poolLoader = AdLoadCoordinator(2)
                loader[index] = poolLoader
            }
            poolLoader.loadAd(this, adapter)

        }
    }
}
