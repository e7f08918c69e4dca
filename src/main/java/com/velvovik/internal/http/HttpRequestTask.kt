/*
 * Sends one HTTP request through OkHttp and, after an I/O failure, sends it again with a growing
 * delay until that delay leaves its allowed range. run() passes the stored builder to the enqueue
 * helper with this task as the callback, and onFailure stores a rebuilt builder so a later run()
 * can resend it. retryDelayMs is the only retry state: 0 turns retries off and 2000 turns them on.
 * The optional listener gets the URL after any response or after the final failure.
 */
package com.velvovik.internal.http

import android.util.Log
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationLogger
import com.velvovik.sdk.base.AdExecutor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request.Builder as HttpRequest
import okhttp3.Response as Response2
import logging.AdLog
import app.util.NativeAdListenerBase
import java.io.IOException

class HttpRequestTask: Runnable, Callback {

    /** Told the URL when its request ended, answered or finally failed. */
    fun interface Listener {
        fun onRequestFinished(url: String)
    }

    var request: HttpRequest?
    val logger: MediationLogger
    var retryDelayMs: Int
    val callback: Listener?

    constructor(request: HttpRequest?, logger: MediationLogger) {
        this.request = request
        this.logger = logger
        // A zero delay is outside 1..150000, so the first failure is final and no retry happens.
        this.retryDelayMs = 0
        this.callback = null
    }

    constructor(request: HttpRequest?, logger: BidRequest) {
        this.request = request
        this.logger = logger
        this.retryDelayMs = 2000
        this.callback = null
    }

    constructor(url: String, callback: Listener?) {
        val builder = HttpRequest().url(url)
        NativeAdListenerBase.run { builder.addUserAgent() }
        this.request = builder
        this.logger = AdServices
        this.retryDelayMs = 2000
        this.callback = callback
    }

    override fun onFailure(call: Call, e: IOException) {
        val request = call.request()
        AdLog.log(logger, "Http response error from ${request.url.host} ${Log.getStackTraceString(e)}", Log.VERBOSE)
        // Starting from 2000 the delays are 2000, 8000, 32000 and 128000 ms; the next value,
        // 512000, is out of range, so the fifth failure while connected ends the task.
        if (retryDelayMs in 1..150000) {
            // Retry with a growing delay, or wait until the network is available
            this.request = request.newBuilder()
            if (AdServices.network.isConnected()) {
                AdExecutor.schedule(retryDelayMs, this)
                retryDelayMs *= 4
            } else {
                // Waiting for a connection does not grow the delay, so offline waits do not use up
                // retries.
                AdServices.network.runOnConnect(this)
            }
        } else {
            // Http request error
            callback?.onRequestFinished(request.url.toString())
        }
    }

    override fun onResponse(call: Call, response: Response2 ) {
        val request = call.request()
        AdLog.log(logger, "Http response ${response.code} from ${request.url.host}", Log.VERBOSE)
        // Every status code counts as finished; the body is closed without being read.
        response.body?.close()
        callback?.onRequestFinished(request.url.toString())
    }

    override fun run() {
        val request = request ?: return
        // Cleared so that a repeated run() does nothing until onFailure stores a new builder.
        this.request = null
        NativeAdListenerBase.run { request.enqueueRequest(this@HttpRequestTask, logger) }

    }
}
