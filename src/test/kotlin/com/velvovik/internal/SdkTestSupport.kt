/*
 * Shared helpers for the Robolectric tests of the SDK. They start services, build mediation
 * configurations, create initialized main adapters, load ads, poll the main looper and serve HTTP
 * locally. A test typically calls startServices in setUp, passes a configuration from source and
 * interstitialConfig to initializedAdapter, and then waits for results with awaitUntil.
 */
package com.velvovik.internal

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.velvovik.internal.content.ContentLoader
import com.velvovik.internal.main.AdMediationGroup
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import errors.AdError
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.Collections
import java.time.Duration
import java.util.UUID

/**
 * Runs the main looper until the condition holds, moving the emulated clock on by 10 ms a round so
 * the SDK's delayed tasks come due; the SDK's own threads run meanwhile.
 */
fun awaitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    // The timeout is measured on the wall clock, while idleFor only moves the emulated one. A test
    // therefore fails after about timeoutMs of real time, however much delay it skips.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (System.currentTimeMillis() > end) throw AssertionError("Timed out")
        Thread.sleep(5)
    }
}

/**
 * Resets process-wide state an earlier test may have left behind, then initializes AdServices with
 * the Robolectric application and returns it.
 */
fun startServices(): Application {
    // bids go to the endpoints a test's configuration names, not to an app test's stand-in exchange
    System.clearProperty("cas.bid.url")
    // no pacing left from an ad an earlier test closed (it runs on the real clock)
    AdServices.nextAllowedTime = 0
    val app = ApplicationProvider.getApplicationContext<Application>()
    AdServices.initialize(app)
    return app
}

/** A source entry of a mediation configuration. */
fun source(id: Int, net: String, label: String, settings: JSONObject) = JSONObject()
    .put("id", id).put("net", net).put("label", label).put("settings", settings.toString())

/** A configuration serving the interstitial format (index 1) from the sources, at the floors. */
fun interstitialConfig(sources: List<JSONObject>, floors: List<Double>) = JSONObject()
    .put("sources", JSONArray(sources))
    .put("weights", JSONArray().put(JSONArray()).put(JSONArray(sources.map { 1 })))
    .put("floors", JSONArray().put(JSONArray()).put(JSONArray(floors)))

/** A configuration serving the format (by index) from the sources, at the floors. */
fun formatConfig(format: Int, sources: List<JSONObject>, floors: List<Double>) = JSONObject()
    .put("sources", JSONArray(sources))
    .put("weights", JSONArray((0..format).map { if (it == format) JSONArray(sources.map { 1 }) else JSONArray() }))
    .put("floors", JSONArray((0..format).map { if (it == format) JSONArray(floors) else JSONArray() }))

/** Loads an ad of the format for the CAS id through the core's pipeline and keeps the outcome. */
class TestLoader(format: AdFormat, casId: String) : ContentLoader(null, AdRequestFactory.createRequest(format, casId)) {
    // Volatile because the load pipeline sets the outcome while load polls it from the test
    // thread.
    @Volatile var ad: MediationAd? = null
    @Volatile var error: AdError? = null

    override fun onError(error: AdError) {
        this.error = error
    }

    override fun onContentLoaded(ad: MediationAd) {
        this.ad = ad
    }

    /** Starts the load and waits for its outcome. */
    fun load(): TestLoader = apply {
        startLoad(0)
        // Waits for either outcome, so a failure ends the wait just as a loaded ad does.
        awaitUntil { ad != null || error != null }
    }
}

/** A main adapter for a new CAS id, initialized with the configuration. */
fun initializedAdapter(config: JSONObject): MainAdAdapter {
    // A random suffix after "test." gives every call a fresh id, so each test gets its own adapter
    // and configuration.
    val main = AdRequestFactory.findAdapter("test." + UUID.randomUUID())
    main.applyConfig(AdMediationGroup(config))
    // onInitSucceeded follows applyConfig, so the adapter is marked ready only once its
    // configuration is in place.
    main.config.onInitSucceeded()
    return main
}

/** A local HTTP server answering each request with handler's (status, body); requests are kept. */
class LocalServer(private val handler: (HttpExchange, String) -> Pair<Int, String>) : AutoCloseable {
    val requests: MutableList<String> = Collections.synchronizedList(ArrayList())
    /**
     * Port 0 lets the system pick a free port on the loopback address; url reads that port back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // Each request is kept as its URI plus, when a body exists, a space and the body.
            requests.add(exchange.requestURI.toString() + (if (body.isEmpty()) "" else " $body"))
            val (status, text) = handler(exchange, body)
            val bytes = text.toByteArray()
            // A length of -1 tells HttpExchange that no body follows, which a 204 must not have.
            exchange.sendResponseHeaders(status, if (status == 204 || bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty() && status != 204) exchange.responseBody.write(bytes)
            exchange.close()
        }
        // The server starts in init, so it accepts requests as soon as the constructor returns.
        server.start()
    }

    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    /**
     * stop(0) closes at once, without waiting for exchanges in progress.
     */
    override fun close() = server.stop(0)
}
