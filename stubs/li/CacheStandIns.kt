// Stand-ins for renamed okhttp internals that li/{Callback, Interceptor, CloseOnceCall, WrappedSource},
// media/codec/MediaSupport and ads/dispatch/CallExchange name: the response and its builder (handed on to the served okhttp3.Response) and the pieces of okhttp's response
// cache that a cache write and a cached body close through.
package li

import java.io.Closeable

/** okhttp's Response under its renamed name: the served okhttp3.Response it stands for. */
class Response2(@JvmField val response: okhttp3.Response) {
    /** The body, null where okhttp holds its empty body (media/codec/MediaSupport). */
    @JvmField
    val h: okhttp3.ResponseBody? = response.body.takeUnless { it === okhttp3.ResponseBody.EMPTY }

    /** A builder that starts from this response (media/codec/MediaSupport). */
    fun l(): ResponseBuilder = ResponseBuilder(response.newBuilder()).also { it.g = h }

    companion object {
        /** The response's value of the header, or null (ads/dispatch/CallExchange). */
        @JvmStatic
        fun header(name: String, response: Response2): String? = response.response.header(name)
    }
}

/**
 * okhttp's Response.Builder under its renamed name: g is the body to build with (null: none); deferredTrailers keeps
 * the exchange that later reads the response's trailers (ads/dispatch/CallExchange).
 */
class ResponseBuilder(@JvmField val builder: okhttp3.Response.Builder = okhttp3.Response.Builder()) {
    @JvmField
    var g: okhttp3.ResponseBody? = null

    @JvmField
    var deferredTrailers: Any? = null

    fun a(): Response2 = Response2(builder.body(g ?: okhttp3.ResponseBody.EMPTY).build())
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
