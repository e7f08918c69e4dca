/*
 * AdConfig tracks the initialization of one mediation adapter, held through a weak reference, and
 * queues load requests that arrive before that adapter is ready. startInitialization picks the UI
 * or a background thread from the "in_ui_init" parameter, and initAdapter then calls initAds.
 * Success returns through onInitSucceeded and failure through onError; both drain
 * pendingListeners, and onError may post a retry. initState is volatile because it is read and
 * written across threads. addPendingRequest returns this only when the caller still has to start
 * initialization.
 */
package com.velvovik.internal.content

import android.util.Log
import com.velvovik.adapters.google.ActionRunnable
import android.content.ActivityNotFoundException
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.exchange.rendering.loading.WeakTaskHolder
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.main.AdMediationGroup
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import errors.AdError
import logging.AdLog

class AdConfig : ContentRequest(""), InitRequest, Iterable<Any> {

    /**
     * Once the adapter is collected, getAdapter returns null; the entry points check for that and
     * report code 0.
     */
    val adapterRef = WeakTaskHolder(null)

    /**
     * Stays null while nothing waits; it is created lazily in addPendingRequest and set back to
     * null before listeners are notified.
     */
    var pendingListeners: ArrayList<AdLoadRequest>? = null
    /**
     * Set by onError and cleared when initialization starts or succeeds; while set,
     * addPendingRequest fails new requests at once.
     */
    var lastError: AdError? = null

    // 1 = idle, 10 = initializing, 2 = initialized
    @Volatile
    var initState: Int = 1

    var networkId: Int = 33
    /**
     * Bit mask of AdFormat.flag values, updated by markFormatLoaded.
     */
    var loadedFormats = 0
    var appId: String = ""

    override val logTag: String
        get() {
            // A networkId of 33 is logged as "Main". For example, it gives "Main > Initialization"
            // while initState is 10.
            val builder = if (networkId == 33) {
                StringBuilder("Main")
            } else {
                StringBuilder(NetworkCatalog.findById(networkId).name + "Adapter")
            }
            if (initState == 10) {
                builder.append(" > Initialization")
            }
            return builder.toString()
        }

    fun startInitialization() {
        val adapter = getAdapter()
        if (adapter == null) {
            onInitFailed(AdError(0, "Adapter instance is lost"))
            return
        }

        // The state is set before any thread hop, so a concurrent addPendingRequest sees
        // initialization under way and returns null.
        initState = 10
        lastError = null

        // A non-main adapter takes its app ID and mediation unit from the main adapter's group for
        // casId.
        if (adapter !is MainAdAdapter) {
            val mainAdapter = AdRequestFactory.getMainAdapter(casId)
            resolveAppId(mainAdapter?.let { it.binding.group }, null)
        }

        // "in_ui_init" defaults to 1 for networks 4, 10 and 15 and to 0 for the rest. The UI
        // thread with 0 hands off to AdConfigTask on the executor. A background thread with 1
        // posts to the UI thread.
        if (AdExecutor.isUiThread()) {
            if (getIntParameter(if (networkId == 4
                        || networkId == 10
                        || networkId == 15
                    ) 1 else 0, "in_ui_init") == 1
            ) {
                initAdapter()
            } else {
                AdExecutor.execute(AdConfigTask(this, 0))
            }
        } else {
            if (getIntParameter(if (networkId == 4
                        || networkId == 10
                        || networkId == 15
                    ) 1 else 0, "in_ui_init") == 1
            ) {
                AdExecutor.runOnUiThread(AdConfigTask(this, 0))
            } else {
                initAdapter()
            }
        }
    }

    fun canInitialize(): Boolean {
        return AdServices.isStarted() && AdServices.retryCount < 4
    }

    fun onInitSucceeded() {
        getAdapter()?.run {
            if (AdLog.isLoggable(this@AdConfig, Log.DEBUG)) {
                AdLog.logMessage(this@AdConfig, "Successes [${elapsedTime} ms]", Log.DEBUG)
            }
            // The adapter can report success with isInitialized still false, and that counts as a
            // NOT_INITIALIZED error.
            cancel()
            initState = 2
            lastError = null

            if (!isInitialized) {
                this@AdConfig.onError(AdError.NOT_INITIALIZED)
                return
            }

            val listeners = pendingListeners
            if (listeners != null) {
                pendingListeners = null
                // "after_init_ms" defaults to 500 for network 5. A positive delay hands the whole
                // list to ActionRunnable; otherwise each listener collects signals at once.
                val delay = getIntParameter(if (networkId == 5) 500 else 0, "after_init_ms")
                if (delay > 0) {
                    AdExecutor.postDelayed(
                        delay,
                        ActionRunnable(listeners, 11)
                    )
                } else {
                    for (listener in listeners) {
                        listener.collectSignals()
                    }
                }
            }
        }
    }

    fun requireAppId(): String? {
        if (appId.isEmpty()) {
            // Code 10 reaches onError, which does not schedule a retry for it.
            onError(AdError(10, "App ID not configured"))
            return null
        }
        return appId
    }

    fun getAdapter(): MediationAdapter? {
        return adapterRef.reference?.get() as MediationAdapter?
    }

    // Fails and clears the requests waiting for initialization
    private fun onInitFailed(error: AdError) {
        // Unlike onError, this leaves initState and lastError unchanged.
        val listeners = pendingListeners
        if (listeners != null) {
            pendingListeners = null
            for (listener in listeners) {
                listener.onError(error)
            }
        }
    }

    fun initAdapter() {
        if (getAdapter() == null) {
            onInitFailed(AdError(0, "Adapter instance is lost"))
            return
        }
        // The adapter is looked up again, so if it is collected in between, the block is skipped
        // without an error.
        getAdapter()?.run {
            initState = 10
            loadStartTime = System.currentTimeMillis()
            if (AdLog.isLoggable(this@AdConfig, Log.DEBUG)) {
                AdLog.logMessage(
                    this@AdConfig,
                    "Begin [$adapterVersion; ${if (AdExecutor.isUiThread()) "UI" else "BG"
                    }; $appId]",
                    Log.DEBUG
                )
            }

            try {
                initAds(this@AdConfig)
                // The timeout is armed only if initAds did not finish synchronously and the
                // adapter is neither the main one nor a "Core" network. For example, the default
                // init_timeout of 5 gives 5000 ms, posting this AdConfig after cancel().
                if (initState == 10
                    && this !is MainAdAdapter
                    && !getNetworkName().contains("Core")
                ) {
                    val delay = getIntParameter(5, "init_timeout") * 1000
                    cancel()
                    AdExecutor.postDelayed(delay, this@AdConfig)
                }
            } catch (e: ActivityNotFoundException) {
                AdLog.logMessage(this@AdConfig, "Delayed to wait Activity", Log.DEBUG)
                // The retry runs when an Activity becomes available, or after 1000 ms if
                // runWhenActivityReady refuses it.
                val runnable = AdConfigTask(this@AdConfig, 2)
                if (!AdServices.runWhenActivityReady(runnable)) {
                    AdExecutor.postDelayed(1000, runnable)
                }
            } catch (e: Throwable) {
                // Missing SDK classes map to code 10, which is never retried; other throwables are
                // wrapped in ContentException.
                val error = if (e is NoClassDefFoundError || e is ClassNotFoundException) {
                    AdError(10, "SDK Not Found")
                } else {
                    ContentException("Initialize exception", e)
                }
                this@AdConfig.onError(error)
            }
        }
    }

    override fun onError(error: AdError) {
        super.onError(error)
        // With the adapter gone, the state is left as it is and queued requests stay queued.
        if (getAdapter() == null) return

        initState = 1
        lastError = error
        val listeners = pendingListeners
        pendingListeners = null
        if (listeners != null) for (listener in listeners) {
            listener.onError(error)
        }

        // Only error codes 0 and 9 schedule a new initialization attempt
        val retryTimer = when (error.code) {
            0 -> 60000
            9 -> 10000
            else -> return
        }
        // For example, code 9 retries after 10 s and code 0 after 60 s.
        AdExecutor.postDelayed(retryTimer, AdConfigTask(this, 1))

    }

    /**
     * Checks run in this order: lost adapter, already initialized, stored error, then queueing. A
     * non-null request is queued even when this is returned.
     */
    fun addPendingRequest(casId: String, request: AdLoadRequest?): AdConfig? {
        val adapter = getAdapter()
        if (adapter == null) {
            request?.onError(AdError(0, "Weak adapter lost"))
            return null
        } else if (adapter.isInitialized) {
            request?.collectSignals()
            return null
        }

        val error = lastError
        if (error != null) {
            request?.onError(error)
            return null
        }
        if (request != null) {
            val listeners = pendingListeners ?: ArrayList<AdLoadRequest>().also { pendingListeners = it }
            listeners.add(request)
        }

        if (initState == 10) {
            return null
        }
        // Stored for the main-adapter lookups in startInitialization and iterator.
        this.casId = casId
        return this
    }

    fun resolveAppId(group: AdMediationGroup?, settings: SourceSettings?) {
        if (mediation == null) {
            // Mediation is resolved once, preferring the given settings and then the first unit
            // for networkId.
            mediation = settings ?: MediationUnitIterator(group, networkId).let { if (it.hasNext()) it.next() else null }
        }
        if (appId.isEmpty()) {
            val keySuffix = when (networkId) {
                0 -> group?.appId
                1 -> getStringParameter("ApplicationID")
                4 -> getStringParameter("GameID")
                5 -> group?.gameId
                10 -> getStringParameter("AccountID")
                28 -> getStringParameter("publisherId")
                else -> null
            }
            // The network-specific key wins, then "appid". An empty result lets a later call try
            // again.
            appId = keySuffix ?: getStringParameter("appid") ?: ""
        }
    }

    fun markFormatLoaded(format: AdFormat, isRefresh: Boolean) {
        // For example, loadedFormats 1 with flag 4 becomes 5, and flag 4 again returns early.
        if ((loadedFormats and format.flag) == format.flag) return
        // "hybrid_flow" defaults to 1 for the listed networks. When it is 1 and the load is not a
        // refresh, the flag stays unset.
        if (!isRefresh && getIntParameter(
                if (networkId == 0
                    || networkId == 1
                    || networkId == 3
                    || networkId == 19
                    || networkId == 24
                    || networkId == 27
                    || networkId == 10
                    || networkId == 11
                    || networkId == 14
                    || networkId == 15
                ) 1 else 0, "hybrid_flow"
            ) == 1
        ) {
            return
        }
        loadedFormats = loadedFormats or format.flag
    }

    override fun getParameter(key: String): Any? {
        // Parameters set on this config take precedence over the mediation unit's.
        return super.getParameter(key) ?: mediation?.getParameter(key)
    }

    override fun iterator(): Iterator<Any> {
        val mainAdapter = AdRequestFactory.getMainAdapter(casId)
        val group = mainAdapter?.let { it.binding.group }
        val source = mediation?.source
        // The level comes from the mediation source when one exists, otherwise from networkId.
        val level = if (source != null) source.level else networkId
        return MediationUnitIterator(group, level)

    }
}
