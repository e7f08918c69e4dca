/*
 * Helpers for the app tests. They start a seeded PostgREST server and a bid server for the run and
 * publish their URLs through system properties. They also reset the SDK's load queues, read the
 * shipped config, and drive the main looper while waiting for results, toasts and started intents.
 */
package com.pro.best.active.group.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import openrtb.BidServer
import postgrest.PostgrestStandIn
import java.time.Duration

/** A freshly seeded Supabase stand-in at the URL the app's client uses (one port for the whole run). */
fun freshSupabase(): PostgrestStandIn {
    (System.getProperties()["test.supabase.stop"] as? Runnable)?.run()
    val server = PostgrestStandIn.seeded()
    // Port 0 on the first call lets the server pick one. Later calls reuse the recorded port, so
    // the URL the app was given stays valid.
    val url = server.start(System.getProperty("test.supabase.port")?.toInt() ?: 0)
    System.setProperty("test.supabase.port", url.substringAfterLast(':'))
    System.setProperty("supabase.url", url)
    // Stored as an object in the properties map rather than as a string property, so only the raw
    // map lookup at the top finds it.
    System.getProperties()["test.supabase.stop"] = Runnable { server.stop() }
    return server
}

/** Points the SDK's bid requests at the stand-in exchange (one for the whole run, system property cas.bid.url). */
fun localBidServer() {
    // Started only once per JVM; later calls reuse the URL kept under test.bid.server.
    if (System.getProperty("test.bid.server") == null) System.setProperty("test.bid.server", BidServer().start())
    System.setProperty("cas.bid.url", System.getProperty("test.bid.server"))
}

/**
 * Empties the SDK's per-format load queues. The SDK outlives each test, but Robolectric drops the main
 * looper's pending tasks at a test's end, so a load an earlier test left running may never finish and
 * would hold every later load of its format in the queue.
 */
fun freshLoadQueues() = com.velvovik.internal.main.AdRequestFactory.getMainAdapter("YOUR_CAS_ID")!!.loaders.fill(null)

/** The mediation config the app ships for its manager id. */
fun shippedConfig(context: android.content.Context) =
    context.assets.open("mediation/YOUR_CAS_ID.json").use { org.json.JSONObject(it.readBytes().decodeToString()) }

/** Runs the main looper (its clock 100 ms a step) until [done], while network replies arrive. */
fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
    // The deadline is wall time, while each pass moves the looper's clock 100 ms. With the default
    // 10 s and at least 10 ms per pass, that allows up to about 1000 passes, about 100 s of looper
    // time.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The real sleep gives background threads time to deliver network replies to the looper.
        Thread.sleep(10)
    }
}

/** Every text shown under [view], in layout order. */
fun textsOf(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
    else -> emptyList()
}

/** The text of the latest toast (the toast helper shows it on a coloured TextView). */
fun latestToast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

/** The next intent [activity] started, waiting for it; Dexter's own permission screen is skipped. */
fun nextStarted(activity: android.app.Activity): android.content.Intent {
    var started: android.content.Intent? = null
    waitUntil {
        // Each read pops one intent, so intents for the permission library's own screen are
        // consumed and skipped.
        started = shadowOf(activity).nextStartedActivity
        started != null && started!!.component?.className != com.karumi.dexter.DexterActivity::class.java.name
    }
    return started!!
}
