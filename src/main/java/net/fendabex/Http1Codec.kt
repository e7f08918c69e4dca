/*
 * Serves several unrelated roles through seven untyped shared fields, and each method casts those
 * fields to the types its role expects. As an HTTP/1.1 codec it writes the request line and
 * headers, opens a request body sink, reads the status line and headers, and opens a response body
 * source. `state` moves 0 → 1 → 2 → 3/4 → 5 through that exchange, and every step throws
 * IllegalStateException if called out of order. Other methods use the same fields to watch device
 * requirements, unwrap VAST wrapper chains, build integration and permission status views, and
 * assemble a registration entry.
 */
package net.fendabex

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Handler
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import app.util2.AdLog
import ads.dispatch.MultiCallbackAdapter
import com.velvovik.adapters.exchange.a_2
import com.velvovik.adapters.exchange.rendering.video.vast.l_2
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.AdFormat
import compat.JsonSizeUtils
import exchange.BodyRules
import exchange.RequestCodec
import headerio.HeaderReader
import http1stream.ChunkedBodySink
import http1stream.ChunkedBodySource
import http1stream.FixedLengthBodySource
import http1stream.KnownLengthBodySink
import http1stream.UnknownLengthBodySource
import httpconnection.ClientConnection
import httpcore.HeaderList
import httpcore.HeaderListBuilder
import httpcore.HttpClient
import httpcore.HttpRequest
import httpcore.NavGraph
import li.Response2
import li.ResponseBuilder
import httputil.HttpUtil
import installations.RegistrationEntry
import iostream.BannerAdHolder
import iostream.DataSink
import iostream.DataSource
import iostream.IoTimeout
import iostream.LineSource
import iostream.NavArgs
import iostream.SinkBuffer
import iostream.SourceBuffer
import logging.LinkOpener
import permissions.PermissionCompat
import platform.SessionConstants
import receivers.StateChangeReceiver
import requests.RequestHolder
import scheduler.RequirementsListener
import tracking.EventTracker
import java.io.EOFException
import java.io.IOException
import java.net.ProtocolException
import java.net.Proxy
import java.net.Socket
import java.net.URL
import java.util.ArrayList
import java.util.regex.Pattern

public class Http1Codec() : RequestCodec {
    /**
     * HTTP role: `reader` wraps the same SourceBuffer stored in `source`, so header parsing and
     * body reading consume one shared buffer.
     */
    public constructor(client: HttpClient, connection: ClientConnection, source: SourceBuffer, sink: SinkBuffer) : this() {
        this.context = client
        this@Http1Codec.connection = connection
        this.source = source
        this.sink = sink
        this@Http1Codec.reader = HeaderReader(source)
    }

    /**
     * Requirements-watching role: `connection` supplies the listener for changes, and `sink`
     * becomes the Handler that registerNetworkReceivers passes to registerReceiver.
     */
    public constructor(ctx: Context, callback: MultiCallbackAdapter, requirements: DeviceRequirements) : this() {
        this.context = ctx.applicationContext
        this.connection = callback
        this.source = requirements
        this.sink = SessionConstants.createHandler(null)
    }

    /**
     * Only valid in state 0, and it moves to 1 so a body or response headers may follow. For
     * example, a request line "GET /a HTTP/1.1" with one header Host: h produces "GET /a
     * HTTP/1.1\r\nHost: h\r\n\r\n". Nothing is flushed here; finishRequest or flushRequest pushes
     * the bytes out.
     */
    public fun writeRequestLineAndHeaders(headers: HeaderList, requestLine: String) {
        val sink: BannerAdHolder = sink as BannerAdHolder
        if(state != 0) {
            throw IllegalStateException("state: $state")
        }
        sink.writeUtf8(requestLine).writeUtf8("\r\n")

        val size : Int = headers.size()
        for(i: Int in 0..<size) {
            sink.writeUtf8(headers.name(i)).writeUtf8(": ").writeUtf8(headers.value(i)).writeUtf8("\r\n")
        }

        // The empty line ends the header block; without it the peer keeps waiting for more
        // headers.
        sink.writeUtf8("\r\n")
        state = 1
    }

    public override fun getConnection() : ClientConnection {
        return connection as ClientConnection
    }

    public override fun writeRequestHeaders(request: HttpRequest) {
        val proxyType: Proxy.Type = (connection as ClientConnection)
            .route
            .proxy
            .type()
        val requestLine: String = buildString {
            append(request.method)
            append(' ')
            val url = request.url
            if((!url.isHttps) && (proxyType == Proxy.Type.HTTP)) {
                append(url)
            }
            else {
                val encodedPath = url.encodedPath()
                // A null query means none is present, so no "?" is appended; an empty query still
                // gets one.
                val encodedQuery: String? = url.encodedQuery()
                append(
                    if(encodedQuery != null) {
                        "$encodedPath?$encodedQuery"
                    }
                    else {
                        encodedPath
                    }
                )
            }
            append(" HTTP/1.1")
        }
        writeRequestLineAndHeaders(request.headers, requestLine)
    }

    /**
     * Duplex bodies are rejected before anything else. A chunked Transfer-Encoding header takes
     * priority over contentLength, and -1 means the length is unknown. Both framings move state
     * from 1 to 2. If neither applies, the framing error is thrown even when state is also wrong.
     */
    @Throws(ProtocolException::class)
    public override fun createRequestBody(request: HttpRequest, contentLength: Long): DataSink {
        val requestBody = request.body
        if(requestBody != null && requestBody.isDuplex()) {
            throw ProtocolException("Duplex connections are not supported for HTTP/1")
        }

        if("chunked".equals(request.header("Transfer-Encoding"), ignoreCase = true))
        {
            if(state != 1) {
                throw IllegalStateException("state: $state")
            }
            state = 2
            return ChunkedBodySink(this)
        }

        if(contentLength != -1L) {
            if(state != 1) {
                throw IllegalStateException("state: $state")
            }
            state = 2
            return KnownLengthBodySink(this)
        }

        throw IllegalStateException(
            "Cannot stream a request body without chunked encoding or a known content length!"
        )
    }

    /**
     * Only flushes the buffered request; any body framing must already have been written by the
     * body sink.
     */
    public override fun finishRequest() {
        (sink as BannerAdHolder).flush()
    }

    public override fun flushRequest() {
        (sink as BannerAdHolder).flush()
    }

    /**
     * Closing the socket makes reads or writes blocked on this connection fail. With no socket
     * there is nothing to close.
     */
    public override fun cancel() {
        val socket: Socket? = (connection as ClientConnection).socket
        if(socket != null) {
            HttpUtil.closeQuietly(socket)
        }
    }

    /**
     * Gives 0 for responses that carry no body and -1 for chunked ones. Otherwise it gives the
     * parsed Content-Length, which can itself be -1 when the length is unknown.
     */
    public override fun reportedContentLength(response: Response2): Long {
        if(!BodyRules.hasBody(response)) {
            return 0L
        }

        if("chunked".equals(Response2.headerValue("Transfer-Encoding", response), ignoreCase = true)) {
            return -1L
        }

        return HttpUtil.contentLengthOf(response)
    }

    /**
     * Chooses framing in order: no body, chunked, known length, then read-until-close. Every path
     * needs state 4 and leaves state 5.
     */
    public override fun openResponseBodySource(response: Response2): DataSource {
        if(!BodyRules.hasBody(response)) {
            return newFixedLengthSource(0L)
        }

        if("chunked".equals(Response2.headerValue("Transfer-Encoding", response), ignoreCase = true)) {
            val url = response.request.url
            if(state != 4) {
                throw IllegalStateException("state: $state")
            }
            state = 5

            return ChunkedBodySource(this, url)
        }

        val contentLength = HttpUtil.contentLengthOf(response)
        if (contentLength != -1L) {
            return newFixedLengthSource(contentLength)
        }

        if(state != 4) {
            throw IllegalStateException("state: $state")
        }
        state = 5
        (connection as ClientConnection).noNewExchanges()
        return UnknownLengthBodySource(this)
    }

    /**
     * Accepts state 1, 2 or 3, so headers can be read before, after or without a body, or again
     * after an interim response. Each line's length is subtracted from the reader's limit, so the
     * whole header block shares one size budget.
     */
    public override fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? {
        val source: HeaderReader = reader as HeaderReader

        if((state != 1) && (state != 2) && (state != 3)) {
            throw IllegalStateException("state: $state")
        }

        try {
            val statusLine = source.source
                .readUtf8LineStrict(source.limit)
            source.limit -= statusLine.length.toLong()

            // Parses the status line into protocol, code and message.
            val statusLineObj = com.bumptech.glide.c_2.s(statusLine)
            val code = statusLineObj.code

            val responseBuilder = ResponseBuilder()
            responseBuilder.protocol = statusLineObj.protocol
            responseBuilder.code = code
            responseBuilder.message = statusLineObj.message

            val headers = HeaderListBuilder(0)
            while (true) {
                val line = source.source
                    .readUtf8LineStrict(source.limit)
                source.limit -= line.length.toLong()
                if (line.isEmpty()) {
                    responseBuilder.headers(headers.build())

                    // A 100 reply while the caller awaits it returns null and leaves state
                    // unchanged, so the body can be sent. Other 100 replies and codes 102–199 set
                    // state 3 so the final response can be read next. Anything else, including
                    // 101, sets state 4 to allow a body. For example, code 204 → 4, and code 103 →
                    // 3.
                    if (expectContinue && code == 100) {
                        return null
                    } else if (code == 100) {
                        state = 3
                        return responseBuilder
                    } else if (code in 102..<200) {
                        state = 3
                        return responseBuilder
                    } else {
                        state = 4
                        return responseBuilder
                    }
                }
                // A header line not yet blank is added to the builder, and the loop reads the next
                // one.
                headers.addLine(line)
            }
        } catch (e: EOFException) {
            // An early end of stream while reading headers becomes an IOException that names the
            // redacted address.
            throw IOException("unexpected end of stream on " + (connection as ClientConnection).route.address.url.redact(), e)
        }
    }

    /**
     * Used for both zero-length and known-length bodies, and needs state 4 just like the other
     * body sources.
     */
    public fun newFixedLengthSource(length: Long): FixedLengthBodySource {
        if(state != 4) {
            throw IllegalStateException("state: $state")
        }
        state = 5
        return FixedLengthBodySource(this, length)
    }

    /**
     * True while `state` is below the size of the list held in `sink`, or while the list in
     * `pending` still has entries.
     */
    public fun hasMore(): Boolean {
        return (state < (sink as List<*>).size) || (pending as ArrayList<*>).isNotEmpty()
    }

    /**
     * With no mediation group, it reports status 0 or 2 depending on connectivity. Otherwise it
     * scans sources in order, and each one whose id equals `paidOption` marks every format whose
     * weight at that source's position is above zero. For example, a match at position 2 with
     * weights[BANNER][2] = 0.5 and all other weights 0 sets only the BANNER bit, giving "Ready"
     * with the banner label.
     */
    public fun getIntegrationStatus(
        paidOption : Int,
        second: com.velvovik.mediation.core.MediationAdapter?
    ): com.velvovik.internal.integration.c_2 {
        val group = source as com.velvovik.internal.main.AdMediationGroup?
            ?: return com.velvovik.internal.integration.c_2(
                null,
                null,
                (if(AdServices.network.isConnected()) 0 else 2).toByte(),
                null,
                11
            )
        val chain = arrayOf(
            AdFormat.BANNER,
            AdFormat.INTERSTITIAL,
            AdFormat.REWARDED,
            AdFormat.APP_OPEN,
            AdFormat.NATIVE
        )

        // 100 means no matching source was found yet; otherwise a bit set of ready formats
        var sandboxSuccess = 100
        val fetchers = group.sources

        var index = 0
        for (fetcher in fetchers) {
            if(fetcher.source.sourceId == paidOption) {
                if(sandboxSuccess == 100) sandboxSuccess = 0
                for(type in chain) {
                    val bit = 1 shl type.index
                    // A format already marked by an earlier matching source is skipped.
                    if((sandboxSuccess and bit) == bit) continue

                    val priceArray = group.weights[type.index]
                    if(priceArray != null
                        && index < priceArray.size
                        && priceArray[index] > 0.0)
                    {
                        sandboxSuccess = sandboxSuccess or bit
                    }
                }
            }

            index++
        }

        // A matching source exists, but no format had a positive weight.
        if(sandboxSuccess == 0) {
            return com.velvovik.internal.integration.c_2("Paused",
                null,
                3,
                null,
                10
            )
        }

        // No source matched `paidOption` at all.
        if(sandboxSuccess == 100) {
            return com.velvovik.internal.integration.c_2("In progress",
                null,
                5,
                null,
                10
            )
        }

        // `second` must be non-null once some format is ready; `!!` throws otherwise.
        val failure = second!!.config.lastError
        if(failure != null && failure.code == 10) {
            return com.velvovik.internal.integration.c_2("Invalid",
                failure.message,
                6,
                null,
                8
            )
        }

        // Labels are joined with ", " in chain order, not in source order.
        val description = buildString {
            for (type in chain) {
                val bit = 1 shl type.index
                if (((sandboxSuccess and bit) == bit)) {
                    if (length > 0) {
                        append(", ")
                    }
                    append(type.label)
                }
            }
        }
        return com.velvovik.internal.integration.c_2("Ready",
            description,
            4,
            null,
            8
        )
    }

    /**
     * A runtime check compares checkSelfPermission with PERMISSION_GRANTED (0). Otherwise it looks
     * for the permission among the package's requested permissions, and a null list or any
     * exception leaves the answer unknown. Unknown, granted and denied each map to a distinct
     * status. The label shows only the text after the last dot, so "android.permission.CAMERA"
     * shows "CAMERA".
     */
    public fun checkPermissionStatus(
        permission: String,
        runtimeCheck: Boolean,
        description: String
    ): com.velvovik.internal.integration.d_2 {
        val c: Context = context as Context
        val hasValue: Boolean? = if(runtimeCheck) {
            PermissionCompat.checkSelfPermission(c, permission) == 0
        } else {
            val services = AdServices

            val logContext = "Find $permission"
            try {
                val permissions = JsonSizeUtils.getPackageInfo(4096, c).requestedPermissions
                if(permissions != null) {
                    permissions.contains(permission)
                } else {
                    null
                }
            } catch(e: Throwable) {
                // The failure is logged and `null` is returned, which leads to the "Failed to
                // check permission" status below.
                LinkOpener.logThrowable(e,
                    (logContext + ' '),
                    services,
                    6
                )
                null
            }
        }

        val status = when {
            hasValue == null -> com.velvovik.internal.integration.c_2(
                null,
                "Failed to check permission",
                8,
                null,
                9
            )
            hasValue -> com.velvovik.internal.integration.c_2("Granted",
                description,
                1,
                null,
                8
            )
            else -> com.velvovik.internal.integration.c_2("Denied",
                description,
                7,
                null,
                8
            )
        }

        val view = com.velvovik.internal.integration.d_2(c)
        view.b.setText(permission.substringAfterLast('.'))
        view.a(status)

        return view
    }

    /**
     * The listener is called only when the unmet-requirements value differs from the stored one,
     * and `state` is updated first so the listener sees the new value.
     */
    public fun updateConnectivityState() {
        val requirements: DeviceRequirements = source as DeviceRequirements
        val notMet = requirements.notMetRequirements(context as Context)
        if(state != notMet) {
            state = notMet

            ((connection as MultiCallbackAdapter)
                .listener as RequirementsListener)
                .onRequirementsChanged(this, notMet)
        }
    }

    /**
     * Stores the current unmet value, then subscribes to the events that match each flag bit. Bit
     * 1 selects network changes: a default network callback kept in `pending` on API 24+, or the
     * connectivity broadcast below that. Bit 8 selects power connect/disconnect, bit 4 selects
     * device idle mode on API 23+ or screen on/off below that, and bit 0x10 selects storage
     * low/ok. Returns that initial value.
     */
    public fun registerNetworkReceivers(): Int {
        val requirements: DeviceRequirements = source as DeviceRequirements
        val appContext: Context = context as Context

        state = requirements.notMetRequirements(appContext)

        val intentFilter = IntentFilter()
        val flg : Int = requirements.flags
        if (flg and 1 != 0) {
            if (SessionConstants.sdkInt >= 24) {
                val connectivityManager = appContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                val callback = DefaultNetworkCallback(this)
                pending = callback
                connectivityManager.registerDefaultNetworkCallback(callback)
            } else {
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
        }

        if (flg and 8 != 0) {
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        }

        if (flg and 4 != 0) {
            if (SessionConstants.sdkInt >= 23) {
                intentFilter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
            } else {
                intentFilter.addAction(Intent.ACTION_SCREEN_ON)
                intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
            }
        }

        if (flg and 0x10 != 0) {
            intentFilter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW)
            intentFilter.addAction(Intent.ACTION_DEVICE_STORAGE_OK)
        }

        val receiver = StateChangeReceiver(this, 1)
        // The receiver is kept in `reader` so it remains reachable after registration.
        reader = receiver
        // No broadcast permission is required. A null handler runs the receiver on the main
        // thread, and otherwise it runs on the handler held in `sink`.
        appContext.registerReceiver(receiver, intentFilter, null, (sink as Handler?))
        return state
    }

    /**
     * `reader` holds the error URL template saved by parseVastResponse. The "[ERRORCODE]" macro is
     * replaced with the value derived from errorCode, and the URL is sent only when a tracker
     * exists. An empty or missing template sends nothing, and tracker failures are ignored.
     */
    public fun sendErrorPixel(errorCode: Int) {
        val pixel = (reader as String?)?.trim { it <= ' ' }
        if (!pixel.isNullOrEmpty()) {
            val finalUrl = pixel.replace(
                "[ERRORCODE]",
                com.bykv.vk.openvk.preload.geckox.c.j.a(errorCode).toString()
            )
            try {
                if (EventTracker.current() != null) {
                    val urls = ArrayList<String>(1)
                    urls.add(finalUrl)
                    EventTracker.sendUrls(urls)
                }
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * With no listener in `pending`, it only logs.
     */
    public fun notifyListenerError(error: com.velvovik.adapters.exchange.api.exceptions.RendererException) {
        val listener = pending as com.velvovik.adapters.exchange.rendering.views.c_2?
        if (listener == null) {
            a_2.b(5, "TransactionManager", "Unable to notify listener. Listener is null")
            return
        }
        listener.g.V(error)
    }

    /**
     * Handles one level of a VAST wrapper chain. Input without a root VAST tag that has a version
     * attribute fails with error 2. `state` counts depth, `source` keeps the first parser, and
     * `sink` the latest, with each new parser linked to the previous one. If no ad holds a wrapper
     * URL, both parsers go to the result; otherwise the next URL is fetched.
     */
    public fun parseVastResponse(xmlString: String?) {
        val scale = com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.a
        if(TextUtils.isEmpty(xmlString)
            || !Pattern.compile("<VAST\\s.*version\\s*=\\s*[\"'].*[\"'](\\s.*|)?>")
                .matcher(xmlString)
                .find())
        {
            val error = com.velvovik.adapters.exchange.api.exceptions.RendererException(2)
            (connection as MultiCallbackAdapter)
                .onResult(com.velvovik.adapters.exchange.rendering.models.internal.VastAdResponse(error))
            return
        }

        // Increments before parsing, so for example the fifth nested response reaches state 5 and
        // is refused below if it still holds a wrapper.
        state += 1

        val parser = try {
            com.velvovik.adapters.exchange.rendering.parser.VastParser(xmlString)
        } catch(ex: com.velvovik.adapters.exchange.api.exceptions.RendererException) {
            a_2.a("zx", "AdResponseParserVast creation failed: ${Log.getStackTraceString(ex)}")
            sendErrorPixel(2)
            (connection as MultiCallbackAdapter)
                .onResult(com.velvovik.adapters.exchange.rendering.models.internal.VastAdResponse(ex))
            return
        }
        // A parser already present in `source` means this response came from a wrapper, so the new
        // parser is chained onto the previous latest one.
        if((source as com.velvovik.adapters.exchange.rendering.parser.VastParser?) != null) {
            a_2.b(2, "zx", "Unwrapping VAST Wrapper")
            (sink as com.velvovik.adapters.exchange.rendering.parser.VastParser).a_5 = parser
        } else {
            a_2.b(2, "zx", "Initial VAST Request")
            source = parser
        }
        sink = parser

        try {
            // Takes the error URL template from the first ad. An empty ad list or missing parts
            // throw, and the throw is ignored, which keeps the previous template.
            val firstAd = (parser.e.c as ArrayList<*>)[0] as l_2?
            val creativeVideoSection = firstAd?.c?.c?.c
            if(!TextUtils.isEmpty(creativeVideoSection)) {
                reader = creativeVideoSection
            }
        } catch(_: Throwable) {
        }

        var vastVideoUrl: String? = null

        // The first ad with a wrapper URL wins, and later ads are not examined.
        val ads = (sink as com.velvovik.adapters.exchange.rendering.parser.VastParser).e.c
        if (ads != null) {
            for (ad in ads) {
                val linears = (ad as l_2).d
                if (linears != null) {
                    val wrapper = linears.e
                    if (wrapper != null) {
                        vastVideoUrl = wrapper.c
                        break
                    }
                }
            }
        }

        // No further wrapper means the chain is complete, and the first and latest parsers are
        // reported together.
        if(vastVideoUrl.isNullOrEmpty()) {
            val sources = arrayOf(
                source as com.velvovik.adapters.exchange.rendering.parser.VastParser?,
                sink as com.velvovik.adapters.exchange.rendering.parser.VastParser?
            )
            (connection as MultiCallbackAdapter)
                .onResult(com.velvovik.adapters.exchange.rendering.models.internal.VastAdResponse(sources))
            return
        }

        // Too many nested wrappers
        if(state >= 5) {
            sendErrorPixel(10)
            val error = com.velvovik.adapters.exchange.api.exceptions.RendererException(10)
            (connection as MultiCallbackAdapter)
                .onResult(com.velvovik.adapters.exchange.rendering.models.internal.VastAdResponse(error))
            // Resets the depth so a new chain can start from zero.
            state = 0
            return
        }

        val requestHolder = context as RequestHolder
        val listener = pending as com.velvovik.adapters.exchange.rendering.loading.g_2?
        executeVastRequest(requestHolder, vastVideoUrl, listener)
    }

    private fun executeVastRequest(
        requestHolder: RequestHolder,
        vastVideoUrl: String,
        listener: com.velvovik.adapters.exchange.rendering.loading.g_2?
    ) {
        requestHolder.reset()

        val task = com.velvovik.adapters.exchange.rendering.networking.d_2(listener)
        val request: com.velvovik.adapters.exchange.rendering.networking.c_2? =
            if(com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.i(vastVideoUrl)) {
                null
            } else {
                try {
                    val url = URL(vastVideoUrl)
                    val params = com.velvovik.adapters.exchange.rendering.networking.c_2()
                    params.a = (url.protocol + "://" + url.authority + url.path)
                    params.b = url.query
                    params
                } catch (_: Exception) {
                    null
                }
            }
        val deviceInfo = AdLog.service
        var agent: String? = AdLog.userAgent
        if (deviceInfo != null) {
            val infoAgent = deviceInfo.userAgent
            if (infoAgent != null) {
                agent = infoAgent
            }
        }
        if (request == null) {
            val error = com.velvovik.adapters.exchange.api.exceptions.RendererException("Invalid wrapper URL: $vastVideoUrl")
            (connection as MultiCallbackAdapter)
                .onResult(com.velvovik.adapters.exchange.rendering.models.internal.VastAdResponse(error))
            return
        }
        request.d = agent
        if (vastVideoUrl != null) {
            request.e = "GET"
            request.c = "videorequest"
        }
        // The task runs on the shared thread pool, and its handle is stored in the holder.
        requestHolder.task = task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request)
    }

    /**
     * `connection` holds the ad item list here, and an empty list yields null.
     */
    public fun peekFirstItem(): com.velvovik.adapters.exchange.rendering.loading.f_2? {
        val adItems = (connection as ArrayList<*>)
        return if(adItems.isNotEmpty()) {
            adItems[0] as com.velvovik.adapters.exchange.rendering.loading.f_2
        } else {
            null
        }
    }

    /**
     * `state` is the index of the current model. For example, with 3 models, state 1 → true and
     * state 2 → false.
     */
    public fun hasNextAd(): Boolean {
        val adItems = peekFirstItem()
        if(adItems != null) {
            return state < (adItems.models.size - 1)
        }
        return false
    }

    public companion object {

        /**
         * Logs, fires error pixel 8, then passes an error result to the codec's callback adapter.
         */
        @JvmStatic
        public fun reportInvalidResponse(codec: Http1Codec, reason: String) {
            a_2.a("zx", "Invalid ad response: $reason")
            codec.sendErrorPixel(8)
            val error = com.velvovik.adapters.exchange.api.exceptions.RendererException("Invalid ad response: $reason")
            (codec.connection as MultiCallbackAdapter)
                .onResult(com.velvovik.adapters.exchange.rendering.models.internal.VastAdResponse(error))
        }

        /**
         * The timeout is detached first, then the old delegate's deadline and timeout are cleared
         * so neither can still fire.
         */
        @JvmStatic
        public fun detachAndClose(codec: Http1Codec, timeout: NavArgs) {
            timeout.delegate.also {
                timeout.delegate = IoTimeout.NO_TIMEOUT
                it.clearDeadline()
                it.clearTimeout()
            }
        }

        /**
         * Equal strings, or a null or empty side, count as satisfied. Parts are compared
         * numerically, with missing parts treated as 0. For example, "1.10" vs "1.9" → true, and
         * "1.2" vs "1.2.1" → false at the third part. A non-numeric part makes toInt throw
         * NumberFormatException.
         */
        @JvmStatic
        public fun isVersionAtLeast(currentVer: String?, requiredVer: String?): Boolean {
            if(currentVer == requiredVer
                || currentVer.isNullOrEmpty()
                || requiredVer.isNullOrEmpty())
            {
                return true
            }
            val currentArray = currentVer.split(".")
            val requiredArray = requiredVer.split(".")
            var i = 0
            val length = maxOf(currentArray.size, requiredArray.size)
            while (i < length) {
                val current = if (i < currentArray.size) currentArray[i].toInt() else 0
                val required = if (i < requiredArray.size) requiredArray[i].toInt() else 0
                if (current >= required) {
                    if (current > required) {
                        return true
                    }
                    i++
                } else {
                    return false
                }
            }
            return true
        }
    }

    // The fields are shared by every role of this class, so their contents depend on the constructor used
    @JvmField
    public var state: Int = 0
    /**
     * Holds the HttpClient, the application Context, a RequestHolder or a String, depending on the
     * role.
     */
    @JvmField
    public var context: Any? = null
    /**
     * Holds a ClientConnection, the callback adapter, the ad item list or a String.
     */
    @JvmField
    public var connection: Any? = null
    /**
     * Holds the SourceBuffer, the device requirements, a mediation group, the first VAST parser or
     * a String.
     */
    @JvmField
    public var source: Any? = null
    /**
     * Holds the SinkBuffer, a Handler, the latest VAST parser or the expiry Long.
     */
    @JvmField
    public var sink: Any? = null
    /**
     * Holds the HeaderReader, the broadcast receiver, the error URL template or the creation-time
     * Long.
     */
    @JvmField
    public var reader: Any? = null
    /**
     * Holds the network callback, a listener or a String.
     */
    @JvmField
    public var pending: Any? = null

    /**
     * Collects every missing property before throwing once, and a `state` of 0 counts as a missing
     * status. For example, state 0 with `reader` null fails with "Missing required properties:
     * registrationStatus tokenCreationEpochInSecs".
     */
    public fun build(): RegistrationEntry {
        var missing = ""
        if (state == 0) missing += " registrationStatus"
        if ((sink as Long?) == null) missing += " expiresInSecs"
        if ((reader as Long?) == null) missing += " tokenCreationEpochInSecs"
        if (!missing.isEmpty()) throw IllegalStateException("Missing required properties:$missing")
        return RegistrationEntry(
            context as String?,
            state,
            connection as String?,
            source as String?,
            sink as Long?,
            reader as Long?,
            pending as String?
        )
    }
}
