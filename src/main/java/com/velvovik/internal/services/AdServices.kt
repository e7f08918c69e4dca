/*
 * A process-wide singleton holding the shared service instances, created eagerly the first time
 * the object is used. initialize binds it to the Application once, restores the stored privacy
 * flags and starts following the consent platform's IAB keys. attachContext is the usual entry
 * point and finds the Application behind any context. Auction steps can be parked in postponed
 * while consent is pending and are posted again by resumePostponed.
 */
package com.velvovik.internal.services

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.velvovik.internal.consent.ConsentFlow
import com.velvovik.internal.consent.GppData
import com.velvovik.mediation.MediationLogger
import com.velvovik.sdk.base.AdExecutor
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import okhttp3.OkHttpClient


/**
 * The SDK's shared state: the app and device, the user's privacy, settings, pacing and the
 * queues of loaded ads. initialize() fills it from the application once.
 */
object AdServices : MediationLogger {
    override val logTag: String
        get() = "CAS"

    /** Debug mode logs every level, and the (D) lines. */
    @JvmStatic
    var debugMode = false

    @JvmStatic
    val logLevel: Int
        get() = if (debugMode) Log.VERBOSE else Log.WARN

    @JvmStatic
    fun isDebug() = debugMode

    @JvmField val contextService = ContextService()
    @JvmField val deviceInfo = DeviceInfo()
    @JvmField val geo = GeoInfo()
    @JvmField val network = NetworkInfo()
    @JvmField val settings = AdSettings()
    @JvmField val consentInfo = ConsentInfo()
    @JvmField val gppData = GppData()
    @JvmField val consentFlow = ConsentFlow()
    @JvmField val adQueue = AdQueue()

    /**
     * Locale.US fixes the decimal separator, so 1.5 formats as 1.500 on every device.
     */
    @JvmField val priceFormat = DecimalFormat("0.000", DecimalFormatSymbols(Locale.US))
    /**
     * One shared OkHttpClient, so connections and threads are pooled across all requests.
     */
    @JvmField val httpClient = OkHttpClient()

    @JvmField var userId: String? = null
    /** Another mediation that runs this SDK inside it and owns the consent, or null. */
    @JvmField var activeMediator: String? = null

    @JvmField var impressionCount = 0
    @JvmField var impressionRevenue = 0L
    @JvmField var retryCount = 0

    /** No full-screen ad shows before this time (pacing after the last one closed). */
    @JvmField var nextAllowedTime = 0L

    private val postponed = ArrayList<Runnable>()

    /**
     * True once any Application has been attached.
     */
    fun isStarted() = contextService.application != null

    fun initialize(application: Application) {
        // Calling again with the same Application does nothing, so attachContext can call this for
        // every context.
        if (contextService.application === application) return
        // Attaching comes first because getPreferences needs a context.
        contextService.attach(application)
        deviceInfo.read(application)
        geo.read(application)
        network.read(application)
        val prefs = getPreferences()
        // Missing keys read as 0, the unknown state.
        consentInfo.gdpr = prefs.getInt("privacy_gdpr", 0)
        consentInfo.ccpa = prefs.getInt("privacy_ccpa", 0)
        // The CMP writes its IAB keys to the default preferences; they are read now and followed.
        val iab = application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
        // Replaying each existing key through the listener loads the values saved before this
        // launch.
        for (key in iab.all.keys) iabListener.onSharedPreferenceChanged(iab, key)
        iab.registerOnSharedPreferenceChangeListener(iabListener)
    }

    /** Reads a changed IAB key, then the region it gives (held here: preferences hold listeners weakly). */
    private val iabListener = SharedPreferences.OnSharedPreferenceChangeListener { iab, key ->
        gppData.onSharedPreferenceChanged(iab, key)
        // gdpr takes precedence. When gdprApplies is true and a US privacy string is also present,
        // the region is gdpr. When neither is present, the previous value stays.
        consentInfo.geography = when {
            gppData.gdprApplies == true -> "gdpr"
            gppData.uspString != null -> "ccpa"
            else -> consentInfo.geography
        }
    }

    fun attachContext(context: Context) {
        // An Application behind the context triggers the one-time initialize before the context
        // itself is attached.
        if (context.applicationContext is Application) initialize(context.applicationContext as Application)
        contextService.attach(context)
    }

    fun runWhenActivityReady(task: Runnable) = contextService.runWhenActivityReady(task)

    /**
     * Throws through getContext when no context has been attached yet.
     */
    fun getPreferences(): SharedPreferences =
        contextService.getContext().getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)


    /** Milliseconds until pacing allows the next full-screen ad; 0 when allowed. */
    fun getMinRetryDelay(): Int = maxOf(0L, nextAllowedTime - System.currentTimeMillis()).toInt()

    /**
     * Holds back an auction step while the consent flow runs; the task runs again once the flow
     * finishes.
     */
    fun shouldPostpone(task: Runnable): Boolean {
        // Without a pending consent flow, the caller runs the task itself.
        if (!consentFlow.pending) return false


        // Guarded so tasks can be parked from any thread.
        synchronized(postponed) { postponed.add(task) }
        return true
    }

    fun resumePostponed() {
        // The list is copied and cleared under the lock, then posted outside it, so a task that
        // postpones itself again lands in a fresh list.
        val tasks = synchronized(postponed) { ArrayList(postponed).also { postponed.clear() } }
        // Each task goes back to the executor instead of running on the calling thread.
        for (task in tasks) AdExecutor.post(task)
    }
}
