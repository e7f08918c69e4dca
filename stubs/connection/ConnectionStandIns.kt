// Stand-ins for renamed okhttp connection internals that ads/dispatch/CallExchange (kind 1, the exchange
// of one call) names: the call, its connection with the failure counters, the route finder and the
// body sink/source wrappers that report to the exchange.
package connection

import ads.dispatch.CallExchange
import java.io.IOException

/** One HTTP call: told when its request or response message is done. */
open class HttpCall(@JvmField val client: Any?) {
    @JvmField
    var canceled = false

    /** The call ends with the exchange's failure, if any. */
    open fun messageDone(exchange: CallExchange, responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? = e
}

/** A connection with the counters that failed exchanges raise. */
class HttpConnection(@JvmField val route: Any?) {
    @JvmField var refusedStreamCount = 0
    @JvmField var noNewExchanges = false
    @JvmField var failureCount = 0
    @JvmField var successCount = 0
    @JvmField var multiplexConnection: Any? = null

    companion object {
        /** Records that a connection on route failed (the stand-in keeps the last failure). */
        @JvmStatic
        fun connectFailed(client: Any?, route: Any?, failure: IOException) {
            lastFailure = failure
        }

        @JvmStatic
        var lastFailure: IOException? = null
    }
}

/** Finds connections; counts the failures it is told of. */
class ConnectionFinder {
    @JvmField
    var failures = 0

    fun trackFailure(e: IOException) {
        failures++
    }
}

/** The request body's sink, reporting to its exchange. */
class RequestBodySink(@JvmField val exchange: CallExchange, @JvmField val delegate: streams.Sink, @JvmField val contentLength: Long)

/** The response body's source, reporting to its exchange. */
class ResponseBodySource(@JvmField val exchange: CallExchange, @JvmField val delegate: Any?, @JvmField val contentLength: Long)
