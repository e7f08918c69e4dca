/*
 * Serves two unrelated roles chosen by the constructor used: an HTTP exchange that drives a call's
 * codec to write request bodies, read response headers and open response bodies, and a playback
 * position source that reads position and playback parameters from either a standalone clock or a
 * delegate. The HTTP constructor stores the codec and its connection. The two clock constructors
 * wrap the given clock in a StandaloneClock kept in call and start with delegated set. I/O
 * failures caught in openResponseBody and readResponseHeaders2, and any error passed to
 * finishCall, go through trackFailure, which updates the connection's health counters under its
 * lock.
 */
package ads.dispatch

import buffers.BufferUtils
import clock.LegacyClock
import clock.LegacyPositionSource
import codec.ExchangeCodec
import connection.ConnectionFinder
import connection.HttpCall
import connection.HttpConnection
import connection.RequestBodySink
import connection.ResponseBodySource
import http.Request
import li.Response2
import http.ResponseBody
import li.ResponseBuilder
import media.PlaybackParameters
import multiplex.ErrorCode
import multiplex.ShutdownException
import multiplex.StreamResetException
import playback.LegacyPlaybackParameters
import playback.ParametersListener
import streams.Sink
import timing.Clock
import java.io.IOException

/**
 * kind is 1 for the HTTP exchange, 2 for the legacy-clock source and 0 for the other clock source.
 * call and finder are typed Any, and each method casts them, codec and delegate to the types its
 * own path needs.
 */
class CallExchange private constructor(
    val kind: Int, val call: Any, val finder: Any, var delegated: Boolean
) : PlaybackPositionSource, LegacyPositionSource {

    /**
     * Null after the clock constructors, so the parameter getters fall back to the standalone
     * clock until a delegate is set; the HTTP constructor sets it to the codec's connection.
     */
    var delegate: Any? = null
    var codec: Any? = null
    /**
     * Set only by trackFailure; no method in this class clears it.
     */
    var failed = false

    /**
     * Exchange of a call; [delegate] holds the codec's connection.
     */
    constructor(call: HttpCall, finder: ConnectionFinder, codec: ExchangeCodec) : this(1, call, finder, false) {
        val connection = codec.connection
        this.codec = codec
        delegate = connection
    }

    /**
     * Starts on a standalone clock built from [clock].
     */
    constructor(listener: ParametersListener, clock: LegacyClock) : this(2, StandaloneClock(clock), listener, true)

    /**
     * Starts on a standalone clock built from [clock].
     */
    constructor(listener: GroupsAdapter, clock: Clock) : this(0, StandaloneClock(clock), listener, true)

    /**
     * Always false while delegated; otherwise the answer comes from the delegate as a
     * PlaybackPositionSource.
     */
    override fun isPreparing(): Boolean {
        return !delegated && (delegate as PlaybackPositionSource).isPreparing()
    }

    /**
     * delegated takes precedence over kind: when it is set, the position comes from the standalone
     * clock in call for every kind. Otherwise kind 0 reads the delegate as a
     * PlaybackPositionSource and any other kind reads it as a LegacyPositionSource.
     */
    override fun getPositionUs(): Long {
        return when {
            delegated -> {
                (call as StandaloneClock).positionUs
            }
            kind == 0 -> {
                (delegate as PlaybackPositionSource).positionUs
            }
            else -> {
                (delegate as LegacyPositionSource).positionUs
            }
        }
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        val player = delegate as PlaybackPositionSource?
        if (player != null) {
            return player.playbackParameters
        }
        return (call as StandaloneClock).parameters as PlaybackParameters
    }

    override fun getLegacyPlaybackParameters(): LegacyPlaybackParameters {
        val player = delegate as LegacyPositionSource?
        if (player != null) {
            return player.legacyPlaybackParameters
        }
        return (call as StandaloneClock).parameters as LegacyPlaybackParameters
    }

    /**
     * The delegate applies the request first, and the standalone clock then stores the value the
     * delegate reports back rather than the argument, so both hold the same parameters. With no
     * delegate, the argument goes straight to the clock.
     */
    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        val player = delegate as PlaybackPositionSource?
        (call as StandaloneClock).setPlaybackParameters(
            if (player != null) {
                player.setPlaybackParameters(playbackParameters)
                player.playbackParameters
            } else {
                playbackParameters
            }
        )
    }

    /**
     * Same order as setPlaybackParameters, applied to the legacy parameter type.
     */
    override fun setLegacyPlaybackParameters(parameters: LegacyPlaybackParameters) {
        val player = delegate as LegacyPositionSource?
        (call as StandaloneClock).setLegacyPlaybackParameters(
            if (player != null) {
                player.setLegacyPlaybackParameters(parameters)
                player.legacyPlaybackParameters
            } else {
                parameters
            }
        )
    }

    /**
     * Stores chunkedRequestBody in delegated, then wraps the codec's sink in a RequestBodySink
     * bound to this exchange and the body's content length. request.body must be non-null or the
     * !! throws.
     */
    fun createRequestBody(request: Request, chunkedRequestBody: Boolean): RequestBodySink {
        delegated = chunkedRequestBody
        val contentLength = request.body!!.contentLength()
        val baseSink: Sink = (codec as ExchangeCodec).createRequestBody(request, contentLength)
        return RequestBodySink(this, baseSink, contentLength)
    }

    /**
     * A non-null error is recorded through trackFailure before the call is told the message is
     * done; whatever exception the call returns is handed back to the caller.
     */
    fun finishCall(requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException? {
        val c = call as HttpCall
        if (e != null) {
            trackFailure(e)
        }
        return c.messageDone(this, responseDone, requestDone, e)
    }

    /**
     * Exposes the codec's source wrapped in a ResponseBodySource that carries this exchange and
     * the reported length, and buffers it. An IOException while opening is tracked and then
     * rethrown unchanged.
     */
    fun openResponseBody(response: Response2): ResponseBody {
        val exchangeCodec = codec as ExchangeCodec
        return try {
            val contentType = Response2.header("Content-Type", response)
            val contentLength = exchangeCodec.reportedContentLength(response)
            val delegateSource = exchangeCodec.openResponseBodySource(response)
            val source = ResponseBodySource(this, delegateSource, contentLength)
            ResponseBody(contentType, contentLength, BufferUtils.buffer(source))
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /**
     * A null builder is returned as is; a non-null one gets this exchange as deferredTrailers
     * first. IOExceptions are tracked and rethrown.
     */
    @Throws(IOException::class)
    fun readResponseHeaders2(expectTrailers: Boolean): ResponseBuilder? {
        return try {
            val result = (codec as ExchangeCodec).readResponseHeaders(expectTrailers)
            result?.apply { deferredTrailers = this@CallExchange }
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /**
     * Decides under the connection's lock whether the connection may take new exchanges. A
     * REFUSED_STREAM reset is tolerated once: from a count of 0 the first refusal only raises it
     * to 1, and the second refusal sets noNewExchanges and bumps failureCount. Any other reset
     * marks the connection, except a CANCEL on a canceled call. Other errors mark it only when it
     * is not multiplexed or the error is a ShutdownException. If such a connection never
     * succeeded, the route failure is also reported and failureCount rises.
     */
    fun trackFailure(e: IOException) {
        failed = true
        (finder as ConnectionFinder).trackFailure(e)

        val connection = (codec as ExchangeCodec).connection
        val call = call as HttpCall

        synchronized(connection) {
            if (e is StreamResetException) {
                if (e.errorCode == ErrorCode.REFUSED_STREAM) {
                    connection.refusedStreamCount++
                    if (connection.refusedStreamCount > 1) {
                        connection.noNewExchanges = true
                        connection.failureCount++
                    }
                } else if (e.errorCode != ErrorCode.CANCEL || !call.canceled) {
                    connection.noNewExchanges = true
                    connection.failureCount++
                }
            } else if (connection.multiplexConnection == null || e is ShutdownException) {
                connection.noNewExchanges = true
                if (connection.successCount == 0) {
                    HttpConnection.connectFailed(call.client, connection.route, e)
                    connection.failureCount++
                }
            }
        }
    }
}
