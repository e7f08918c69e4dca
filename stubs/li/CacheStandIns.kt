// Stand-ins for renamed okhttp internals that li/{Callback, Interceptor, CloseOnceCall, WrappedSource}
// name: the response (handed on to the served okhttp3.Response) and the pieces of okhttp's response
// cache that a cache write and a cached body close through.
package li

import java.io.Closeable

/** okhttp's Response under its renamed name: the served okhttp3.Response it stands for. */
class Response2(@JvmField val response: okhttp3.Response) {
    companion object {
        /** The response's value of the header, or null (ads/dispatch/CallExchange). */
        @JvmStatic
        fun header(name: String, response: Response2): String? = response.response.header(name)
    }
}

/** The lock a cache write's first close takes (okhttp's Cache instance). */
class CallLock

/** One cache write: b is set by the first close, c is its editor (an ic.NavArgs) to commit then. */
class CallState(@JvmField var c: Any?) {
    @JvmField
    var b = false
}

/** A cached response body: b is the cache snapshot it reads, closed before the body's source. */
class Exchange(@JvmField val b: Closeable)
