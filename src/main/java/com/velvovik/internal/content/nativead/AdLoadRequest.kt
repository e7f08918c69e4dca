/*
 * Carries one ad-unit load attempt (format, adapter, unit id, price, markup and parameters) from
 * adapter setup, through loading or bid-signal collection, to a result. That result goes to a
 * weakly held callback. initAdapter resolves the unit id from request parameters and registers the
 * request with the adapter config. startLoad or collectSignals then pick the UI or a background
 * thread from per-network config values and call into the adapter. Results return through
 * onAdLoaded, onAdReady, onSignalsCollected or onError, which clear the matching callback before
 * reporting, except that an onError of domain 8 keeps the load callback. finishRequest then
 * advances the per-format queue held by the main adapter, and `lock` guards the shared parameters
 * map.
 */
package com.velvovik.internal.content.nativead

import ads.dispatch.AdTask
import ads.dispatch.CallbackDispatchTask
import android.content.ActivityNotFoundException
import android.util.Log
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.exchange.rendering.loading.WeakTaskHolder
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.ContentException
import com.velvovik.internal.content.ContentLoader
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.ExtrasStore
import com.velvovik.internal.content.MediationExtras
import com.velvovik.internal.http.HttpRequestTask
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.mediation.InvalidAdapter
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdLoadCallback
import com.velvovik.mediation.core.AdSizeListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationNativeLoader
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRequestListener
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.mediation.core.MediationScreenAdRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import adcontent.AdLoadCoordinator
import okhttp3.Request.Builder as HttpRequest
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import logging.AdLog
import errors.AdError as AdError2
import ads.AdSize as AdSize2
import app.util.NativeAdListenerBase

/**
 * Subclasses may override isAssignableTo, copyFrom and requestAd; copy() builds its new instance
 * through AdRequestFactory.createRequest, so the copy's class comes from the factory.
 */
open class AdLoadRequest(
    override var format: AdFormat,
    casId: String
) : ContentRequest(casId), MediationNativeAdRequest, MediationRequest, AdSizeListener {

    /**
     * Set by loadAdapter, resolveAdapter or copy; once non-null, resolveAdapter returns it without
     * consulting mediation again.
     */
    var adapter: MediationAdapter? = null
    /**
     * When non-null it appears truncated in the load log, and it makes onAdLoaded set
     * revenuePrecision to 1 instead of 2.
     */
    override var markup: String? = null
    /**
     * Copied into a loaded non-bidding ad that reports a price of 0.0.
     */
    override var costPerMille = 0.0
    /** The time until which a failed unit of this request is skipped; 0 for none. */
    var penaltyEndTime = 0L

    /**
     * Both holders keep only weak references, so a callback that has been collected reads as null
     * and is handled as a lost callback; a live bid callback switches collectSignals and onError
     * into bidding mode.
     */
    private val callbackRef = WeakTaskHolder(null)
    internal val bidCallbackRef = WeakTaskHolder(null)

    /**
     * Empty means unresolved; initAdapter fills it, and onAdLoaded picks its log level by whether
     * it is still empty.
     */
    override var unitId: String = ""

    /**
     * null reads as disabled through isEnabled; carried over by copyFrom.
     */
    var enabledFlag: Boolean? = null
    val isEnabled: Boolean
        get() = enabledFlag ?: false

    var priority = 1

    /**
     * Prefers the callback's tag; otherwise builds "<format label> > <adapter tag>", or "(Adapter
     * not set)" when no adapter is known.
     */
    final override val logTag: String
        get() = getCallback()?.logTag?.takeIf { it != null }
            ?: "${format.label} > ${adapter?.logTag ?: "(Adapter not set)"}"

    final override fun getParameter(key: String): Any? {
        // A value from mediation wins; the base lookup runs only when mediation is null or returns
        // null for the key.
        return mediation?.getParameter(key) ?: super.getParameter(key)
    }

    /**
     * The cast succeeds only if the runtime object implements the interface; otherwise it throws
     * ClassCastException.
     */
    @Suppress("this_cast")
    fun asScreenRequest() = this as MediationScreenAdRequest

    @Suppress("this_cast")
    fun asBannerRequest() = this as MediationBannerAdRequest

    /**
     * Returns early if resolveAdapter fails, since it has already reported the error. An empty
     * unitId is filled before registration, e.g. network 5 tries key "zoneID" and then "id", and
     * if both are missing it reports domain 10 "Required <label> Unit Id not set for key 'zoneID'"
     * and stops.
     */
    fun initAdapter() {
        val sourceAdapter = resolveAdapter() ?: return

        if (unitId.isEmpty()) {
            when (val sourceId = sourceAdapter.config.networkId) {

                // For these network ids the unit id is simply networkName, with no parameter
                // lookup.
                2, 7, 13, 26, 31, 33 -> unitId = networkName

                else -> {
                    // A null key skips the network-specific lookup and goes straight to the "id"
                    // fallback.
                    val prefKey = when (sourceId) {
                        0 -> "AdUnit"
                        5 -> "zoneID"
                        1, 4 -> "PlacementID"
                        10 -> "PlacementID"
                        else -> null
                    }
                    if (prefKey == null || !resolveParameter(sourceAdapter.config, prefKey)) {
                        // Fall back to the common `id` key
                        if (!resolveParameter(sourceAdapter.config, "id")) {
                            val keyName = prefKey ?: "id"
                            // Names containing "Bid" get a different message; both are domain 10
                            // errors.
                            val errorMessage = if (networkName.contains("Bid"))
                                "${format.label} Unit for Bidding Ad not supported"
                            else "Required ${format.label} Unit Id not set for key '$keyName'"

                            onError(AdError2(10, errorMessage))
                            return
                        }
                    }
                }
            }
        }
        try {
            // A null result ends initialization here without reporting any error.
            val adapterLoader = sourceAdapter.config.addPendingRequest(casId, this) ?: return

            // The config takes this request's mediation only when it has none; an existing one is
            // kept.
            if (sourceAdapter.config.mediation == null) {
                sourceAdapter.config.mediation = mediation
            }
            // Parameters are copied under the lock because onError and onAdLoaded remove entries
            // from the same map under it; setParameter receives the value first, then the key.
            synchronized(lock) {
                parameters?.forEach {
                    adapterLoader.setParameter(it.value, it.key)
                }
            }
            adapterLoader.startInitialization()
        } catch (e: Throwable) {
            // Any throwable from registration, parameter copying or startInitialization is
            // reported as a ContentException.
            onError(ContentException("Initialize adapter exception", e))
        }
    }

    /**
     * Tries up to three keys in order and stores the first hit in unitId. With format key F,
     * native key N and key "id", it tries "F_N_id", then, for banners only, "F_Nid", then "F_id"
     * or "F_idmrec".
     */
    fun resolveParameter(sourceConfig: AdConfig, key: String): Boolean {

        // Try resolve by Display Format
        var parameter: Any? = null
        if (format != AdFormat.NATIVE) {
            val baseKey = "${format.keyName()}_${AdFormat.NATIVE.keyName()}_$key"
            parameter = getParameter(baseKey)
            if (parameter == null && format.isBanner() && key == "id") {
                parameter = getParameter(
                    "${format.keyName()}_${AdFormat.NATIVE.keyName()}$key"
                )
            }
            if (parameter != null) {
                // A hit on a native-style key switches this request to NATIVE, which changes what
                // requestAd and finishRequest later see.
                format = AdFormat.NATIVE
            }
        }

        // Not found setting in ID of Native format by AdFormat
        // Try resolve by UniqKey setting
        if (parameter == null) {
            // The uniq suffix applies only to MEDIUM_RECTANGLE when
            // AdRequestFactory.disableUniqMrec is false. The listed networks start from 1 and
            // others from 0, and getIntParameter with key "uniq_mrec" gives the final value.
            val uniqType = if (!AdRequestFactory.disableUniqMrec && format == AdFormat.MEDIUM_RECTANGLE) {
                when (sourceConfig.networkId) {
                    1, 5, 11, 14, 16, 24, 19, 20 -> 1

                    27, 28, 29 -> 1

                    else -> 0
                }.let { sourceConfig.getIntParameter(it, "uniq_mrec") }
            } else 0

            // Example: uniqType 1 with key "id" looks up "<format key>_idmrec"; any other value
            // looks up "<format key>_id".
            val uniqKeySuffix = if (uniqType == 1) "mrec" else ""

            // Merge UniqKeySuffix
            parameter = getParameter("${format.keyName()}_$key$uniqKeySuffix")
        }

        if (parameter != null) {
            unitId = parameter.toString()
            return true
        }
        return false
    }

    /**
     * The default accepts any request; subclasses can narrow this.
     */
    open fun isAssignableTo(request: AdLoadRequest) = true

    /**
     * Network 33 always takes the factory's core unit and main adapter with unitId "Core". Other
     * networks replace the adapter and clear mediation only when the network id differs from the
     * current adapter's, so the same id keeps both.
     */
    fun loadAdapter(networkId: Int) {
        if (networkId == 33) {
            mediation = AdRequestFactory.coreUnit
            adapter = AdRequestFactory.getMainAdapter(casId)
            unitId = "Core"
        } else if (adapter?.config?.networkId != networkId) {
            mediation = null
            adapter = NetworkCatalog.findById(networkId).getAdapter(true)
        }
    }

    /**
     * Returns null once the callback has been cleared or garbage collected.
     */
    fun getCallback() = callbackRef.reference?.get() as AdLoadCallback?

    fun setCallback(callback: AdLoadCallback?) {
        callbackRef.reference = callback?.let { WeakReference(it) }
    }

    fun setBidCallback(callback: BidRequest?) {
        bidCallbackRef.reference = callback?.let { WeakReference(it) }
    }

    /**
     * A cached adapter is returned first. Otherwise it comes from the mediation source: a missing
     * one reports "Not set required info to load ad", and InvalidAdapter reports domain 7; both
     * return null.
     */
    fun resolveAdapter(): MediationAdapter? {
        adapter?.let { return it }
        val newAdapter = mediation?.source?.getAdapter(true)
        if (newAdapter == null) {
            onError(ContentException("Not set required info to load ad", Error()))
        } else {
            if (newAdapter === InvalidAdapter) {
                onError(AdError2(7, null))
            } else {
                adapter = newAdapter
                return newAdapter
            }
        }
        return null
    }

    /**
     * The parameters map is shared by reference rather than copied, and neither callback reference
     * is carried over, so the copy has no callbacks until they are set.
     */
    fun copy(): AdLoadRequest {
        val request = AdRequestFactory.createRequest(format, casId)
        request.copyFrom(this)
        request.unitId = unitId
        request.mediation = mediation
        request.adapter = adapter
        request.markup = markup
        request.costPerMille = costPerMille
        synchronized(lock) {
            request.parameters = parameters
        }
        return request
    }

    /**
     * Runs first inside copy(); subclasses override it to carry extra fields.
     */
    open fun copyFrom(request: AdLoadRequest) {
        priority = request.priority
        enabledFlag = request.enabledFlag
    }


    /**
     * With no callback it only advances the queue. When the main adapter is still initializing for
     * a ContentLoader, it schedules AdTask code 26 and returns. Otherwise it runs startLoading on
     * the thread picked below.
     */
    fun startLoad() {
        val callback = getCallback()
        if (callback == null) {
            AdLog.log(this, "Callback lost due loading process", Log.ERROR)
            finishRequest(null, null)
            return
        }
        setCallback(callback)
        val adapter = this.adapter
        if (adapter == null) {
            onError(ContentException("Not set required info to load ad", Error()))
            return
        }

        if (adapter is MainAdAdapter && callback is ContentLoader && callback.waitingForInit) {
            AdLog.log(callback, "Restart load process after Main adapter initialized", Log.VERBOSE)
            AdExecutor.execute(AdTask(callback, adapter, this, 26))
            return
        }

        val runnable = Runnable(this::startLoading)

        // Each network gets a default bit mask, and getIntParameter with key "in_ui_load" gives
        // the final mask. Example: network 2 loading a non-banner has default format.flag, so
        // without an override it loads on the UI thread, while a banner there defaults to 0 and
        // loads in the background.
        val uiLoadFlags = when (adapter.config.networkId) {
            0 -> {
                if (format == AdFormat.NATIVE) 0
                else format.flag
            }

            2, 26 -> {
                if (format.isBanner()) 0
                else format.flag
            }

            28 -> {
                if (format != AdFormat.NATIVE) format.flag
                else 0
            }

            10 -> format.flag
            else -> 0
        }.let { adapter.config.getIntParameter(it, "in_ui_load") }

        // Every bit of format.flag must be set in the mask for the UI thread to be used.
        if ((format.flag and uiLoadFlags) == format.flag) {
            AdExecutor.runOnUiThread(runnable)
        } else {
            AdExecutor.execute(runnable)
        }
    }

    /**
     * The callback is checked again because it can be collected between scheduling and running.
     */
    private fun startLoading() {
        if (getCallback() == null) {
            AdLog.log(this, "Callback lost due loading process", Log.ERROR)
            finishRequest(null, null)
            return
        }
        val adapter = resolveAdapter() ?: return

        if (AdLog.isLoggable(this, Log.DEBUG)) {
            // The preview is the first 40 characters with newlines removed, plus "...".
            val markupText = markup?.let { text ->
                text.take(40).replace("\n", "") + "..."
            } ?: ""

            AdLog.log(
                this,
                "Load Ad [$unitId; $${AdServices.priceFormat.format(costPerMille)}; ${
                    if (AdExecutor.isUiThread())
                        "UI"
                    else "BG"
                }; $markupText]", Log.DEBUG
            )
        }

        loadStartTime = System.currentTimeMillis()

        // A missing Activity becomes a domain 0 error; any other failure is wrapped as a
        // ContentException, and loading stops.
        val loader = try {
            requestAd(adapter)
        } catch (e: ActivityNotFoundException) {
            onError(AdError2(0, "Required context (Activity) not found"))
            return
        } catch (e: Throwable) {
            onError(ContentException("Adapter loader exception", e))
            return
        }

        // The callback hears about the loader even when it is null; a null loader ends this method
        // right after.
        getCallback()?.onLoaderCreated(this, loader)

        if (loader == null) return

        // Unit id and source are stamped on the loader before its work starts.
        if (loader is MediationAd) {
            applyUnitAndSource(loader)
        }

        if (loader is MediationRequestListener) {
            try {
                loader.startWork(this)
            } catch (e: ActivityNotFoundException) {
                onError(AdError2(0, "Required context (Activity) not found"))
                return
            } catch (e: Throwable) {
                onError(ContentException("Loader Work exception", e))
                return
            }
        }

        // Native loaders also get CallbackDispatchTask code 25 on the UI thread.
        if (loader is MediationNativeLoader) {
            AdExecutor.runOnUiThread(CallbackDispatchTask(25, loader, this))
        }
    }

    /**
     * Without a live bid callback this is a normal load. Otherwise AdTask code 25 runs with the
     * bid callback, on the UI thread only if "in_ui_signals" is 1; the default is 1 for network 10
     * and 0 for others.
     */
    fun collectSignals() {
        val bidCallback = bidCallbackRef.reference?.get() as BidRequest?
        if (bidCallback == null) {
            startLoad()
        } else {
            setBidCallback(bidCallback)

            val adapter = resolveAdapter() ?: return
            val task = AdTask(this, adapter, bidCallback, 25)

            if (adapter.config.getIntParameter(
                    if (adapter.config.networkId == 10) 1 else 0,
                    "in_ui_signals"
                ) == 1
            ) {
                AdExecutor.runOnUiThread(task)
            } else {
                AdExecutor.execute(task)
            }
        }
    }

    /**
     * Maps format.index to an adapter entry point; indices 0, 5 and 6 go through asBannerRequest.
     * A failed cast throws and is reported by startLoading as "Adapter loader exception", and an
     * unknown index reports domain 10 and returns null.
     */
    open fun requestAd(adapter: MediationAdapter): BidEventListener? {
        return when (format.index) {
            0, 5, 6 -> adapter.loadAd(asBannerRequest())
            1 -> adapter.loadAd(this as MediationInterstitialAdRequest)
            2 -> adapter.loadAd(this as MediationRewardedAdRequest)
            3 -> adapter.loadAd(this as MediationAppOpenAdRequest)
            4 -> adapter.loadAd(this)
            else -> {
                failNotImplemented()
                null
            }
        }
    }

    /**
     * In bidding mode only the bid callback is cleared and told, and the load callback stays
     * untouched. In load mode the callback is cleared unless the domain is 8, and the loss URL is
     * removed under the lock, so a second onError finds no URL to send.
     */
    final override fun onError(error: AdError2) {
        (bidCallbackRef.reference?.get() as BidRequest?)?.let { bidCallback ->
            super.onError(error)
            setBidCallback(null)
            try {
                bidCallback.handleError(error)
            } catch (e: Throwable) {
                AdLog.log(this, "Signal failure ${Log.getStackTraceString(e)}", Log.ERROR)
            }
            return
        }

        super.onError(error)

        var sendError = error

        val loadCallback = getCallback()
        // With no callback left the error cannot be delivered, so the queue is advanced instead.
        if (loadCallback == null) {
            AdLog.log(this, "Ad load failure after request completed", Log.ERROR)
            finishRequest(null, null)
            return
        }
        val errorType = sendError.domain
        if (errorType != 8) {
            setCallback(null)
        }
        val lossUrl = synchronized(lock) {
            parameters?.remove("cas_loss_url")
        }
        if (lossUrl != null) {
            val url = lossUrl.toString()
            // A URL still holding the literal text ${AUCTION_LOSS} is not requested.
            if (!url.contains("\${AUCTION_LOSS}")) {
                AdLog.log(this, "Loss notice on load content failed", Log.VERBOSE)
                val request = HttpRequest()
                request.url(url)
                NativeAdListenerBase.run { request.addUserAgent() }
                HttpRequestTask(request, this).run()
            }
        }
        try {
            val adapter = mediation
            // Domain 10 errors from mediation whose source id is not 33 and whose label does not
            // start with "Core" are reworded into a configuration message naming the source.
            if (adapter != null
                && adapter.source.let {
                    it.id != 33 && !adapter.label.startsWith("Core")
                }
                && errorType == 10
            ) {
                sendError = AdError2(
                    10,
                    "Invalid configuration ${adapter.source.name}: ${error.message} " +
                            "Please contact support with CAS ID for assistance."
                )
            }
            loadCallback.onLoadFailed(this, sendError)
        } catch (e: Throwable) {
            AdLog.log(this, "Load failure ${Log.getStackTraceString(e)}", Log.ERROR)
        }
    }

    /**
     * cancel() runs first. When the callback is gone, the ad is destroyed and the queue advanced;
     * the log level is DEBUG when unitId is empty and ERROR otherwise.
     */
    fun onAdLoaded(ad: MediationAd, request: AdLoadRequest?) {
        cancel()

        applyUnitAndSource(ad)

        val loadCallback = getCallback()
        if (loadCallback == null) {
            val message = "The request was successful, but the loader has already been destroyed."
            val secondMessage = "The ad content has been loaded, but the " +
                    "ad instance has been lost. Please make sure that destroy() is called for each created ad instance."
            val level = if (unitId == "") Log.DEBUG else Log.ERROR
            if (AdLog.isLoggable(this, level)) {
                AdLog.log(
                    this,
                    "${ad.sourceName}: ${if (unitId == "") message else secondMessage}",
                    level
                )
            }
            try {
                ad.destroy()
            } catch (e: Throwable) {
                AdLog.log(this, "On Destroy ad ${Log.getStackTraceString(e)}", Log.ERROR)
            }
            finishRequest(null, null)
            return
        }

        // The bid creative id is taken once, by removal, and used only if the ad has none.
        val requestCRID = synchronized(lock) { parameters?.remove("cas_bid_crid") } as? String
        if (requestCRID != null && ad.creativeId == null) {
            ad.creativeId = requestCRID
        }

        // Remaining parameters go into existing extras. If a non-bidding ad has none, new extras
        // are built from a HashMap snapshot (null when empty) and labelled "Lost" when the ad's
        // source differs from mediation's.
        synchronized(lock) {
            parameters?.takeIf { it.isNotEmpty() }?.let { values ->
                ad.extras?.let { extras ->
                    values.forEach {
                        (extras as ExtrasStore).setParameter(it.value, it.key)
                    }
                }
            }
            val source = mediation
            if (source != null && ad.extras == null && ad !is BiddingAd) {
                val values = parameters?.takeUnless { it.isEmpty() }?.let { HashMap(it) }
                ad.extras = if (source.source.id == ad.sourceId) {
                    MediationExtras(values, source.label, "cas", source.source)
                } else {
                    MediationExtras(values, "Lost", "cas", NetworkCatalog.findById(ad.sourceId))
                }
            }
        }

        // Example: costPerMille 1.5, no markup, ad price 0.0 with nonzero precision gives the ad
        // 1.5 and precision 2; with markup, precision 1.
        if (ad.costPerMille == 0.0 && ad.revenuePrecision != 0 && ad !is BiddingAd) {
            ad.costPerMille = costPerMille
            ad.revenuePrecision = if (markup == null) 2 else 1
        }

        if (AdLog.isLoggable(this, Log.DEBUG)) {
            // A negative elapsedTime is logged as "After timeout".
            val loadingTime = elapsedTime.takeIf { it >= 0L }?.let { "$it ms" } ?: "After timeout"
            AdLog.log(
                this,
                "${ad.sourceName}: ${if (ad is BiddingAd) "Bid " else "Content loaded "}" +
                        "$${AdServices.priceFormat.format(ad.costPerMille)} [$loadingTime]",
                Log.DEBUG
            )
        }

        // The callback is cleared before delivery; the caller's request, if given, is reported in
        // place of this one.
        setCallback(null)
        loadCallback.onAdLoaded(request ?: this, ad)
    }

    /**
     * Fills an empty ad unitId from this request. Source id 33 is replaced by mediation's source
     * id or else the adapter's network id, and stays 33 when both are null.
     */
    private fun applyUnitAndSource(ad: MediationAd) {
        if (ad.unitId.isEmpty()) {
            ad.unitId = unitId
        }
        if (ad.sourceId == 33) {
            ad.sourceId = mediation?.source?.id
                ?: adapter?.config?.networkId
                        ?: return
        }
    }

    override fun onAdReady(ad: MediationNativeAd) {
        onAdLoaded(ad, null)
    }

    /**
     * cancel() runs first. A live bid callback is cleared and then given the signals, with its
     * exceptions logged; a lost one only produces a warning.
     */
    fun onSignalsCollected(signalsData: String) {
        cancel()

        (bidCallbackRef.reference?.get() as BidRequest?)?.let { bidCallback ->
            setBidCallback(null)

            if (AdLog.isLoggable(this, Log.DEBUG)) {
                AdLog.log(
                    this,
                    "Signals [${elapsedTime} ms]: ${signalsData.replace('\n', ' ')}",
                    Log.DEBUG
                )
            }
            try {
                bidCallback.applySignalData(signalsData)
            } catch (e: Throwable) {
                AdLog.log(this, "Signal success ${Log.getStackTraceString(e)}", Log.ERROR)
            }
        } ?: AdLog.log(this, "Collect signals success but callback is lost", Log.WARN)
    }

    override fun onValueChanged(value: AdSize2) {
    }

    fun failNotImplemented() {
        onError(AdError2(10, "Format not implemented"))
    }

    protected fun finalize() {
        // Intentionally empty
    }

    /**
     * Each format has its own queue, banners sharing index 0, created on first use and kept in the
     * main adapter; there is no effect when no main adapter exists for casId. With an error, every
     * queued request is drained under the lock and then failed outside it.
     */
    fun finishRequest(loader: ContentLoader?, error: AdError2?) {
        val main = AdRequestFactory.getMainAdapter(casId) ?: return

        val queueIndex = if (format.isBanner()) 0 else format.index
        var queue = main.loaders[queueIndex]
        if (queue == null) {
            queue = AdLoadCoordinator(2)
            main.loaders[queueIndex] = queue
        }

        error?.let {
            val items: Collection<AdLoadRequest>
            val loaders: ArrayList<ContentLoader>
            // queue.callback is the monitor for reading and swapping the queue fields.
            synchronized(queue.callback!!) {
                items = queue.context as ArrayDeque<AdLoadRequest>
                queue.context = ArrayDeque<AdLoadRequest>()
                loaders = queue.pending as ArrayList<ContentLoader>
                queue.pending = ArrayList<ContentLoader>()
                queue.extra = null
            }
            for (item in items) {
                item.onError(it)
            }
            loaders.clear()
            return
        }

        // When this request is the active one, or none is active, the next queued request with a
        // ContentLoader callback becomes active and is dispatched with code 26. Otherwise this
        // request just leaves the queue.
        synchronized(queue.callback!!) {
            val pending = queue.context as ArrayDeque<AdLoadRequest>
            if (loader != null) {
                (queue.pending as ArrayList<*>).remove(loader)
            }
            val active = queue.extra
            if (active == null || this == active) {
                queue.extra = null
                val next = Ref.ObjectRef<ContentLoader?>()
                var nextRequest: AdLoadRequest? = null
                // Queued requests whose callback was collected or is not a ContentLoader are
                // dropped.
                while (pending.isNotEmpty() && next.element == null) {
                    nextRequest = pending.removeFirst()
                    next.element = nextRequest.getCallback() as? ContentLoader
                }
                val nextLoader = next.element
                if (nextLoader == null) {
                    AdLog.log(this, "Load queue done", Log.VERBOSE)
                    (queue.pending as ArrayList<*>).clear()
                    return
                }
                queue.extra = nextRequest
                AdLog.log(nextLoader, "Load queue continue, left ${pending.size}", Log.VERBOSE)
                // The ObjectRef itself, not the loader, is handed to the dispatch task.
                AdExecutor.execute(CallbackDispatchTask(26, next, queue))
            } else {
                AdLog.log(this, "Load queue completed not active request", Log.VERBOSE)
                pending.remove(this)

            }
        }
    }
}
