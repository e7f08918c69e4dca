// Stand-ins for renamed okhttp internals that li/{Callback, Interceptor, CloseOnceCall, WrappedSource},
// media/codec/MediaSupport, ads/dispatch/CallExchange and net/fendabex/Http1Codec name: the response and its builder (handed on to the served okhttp3.Response) and the pieces of okhttp's response
// cache that a cache write and a cached body close through.
package li

import java.io.Closeable

/** okhttp's Response under its renamed name: the served okhttp3.Response it stands for. */
class Response2(@JvmField val response: okhttp3.Response) {
    /** The body, null where okhttp holds its empty body (media/codec/MediaSupport). */
    @JvmField
    val h: okhttp3.ResponseBody? = response.body.takeUnless { it === okhttp3.ResponseBody.EMPTY }

    /** The request it answers (net/fendabex/Http1Codec). */
    val request: httpcore.HttpRequest
        get() = httpcore.HttpRequest(response.request)

    /** A builder that starts from this response (media/codec/MediaSupport). */
    fun l(): ResponseBuilder = ResponseBuilder(response.newBuilder()).also { it.g = h }

    companion object {
        /** The response's value of the header, or null (ads/dispatch/CallExchange). */
        @JvmStatic
        fun header(name: String, response: Response2): String? = response.response.header(name)

        /** The same lookup under the name net/fendabex/Http1Codec calls. */
        @JvmStatic
        fun headerValue(name: String, response: Response2): String? = header(name, response)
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

    /** The status line and headers an HTTP/1 codec read (net/fendabex/Http1Codec). */
    var protocol: okhttp3.Protocol = okhttp3.Protocol.HTTP_1_1
        set(value) {
            field = value
            builder.protocol(value)
        }
    var code = -1
        set(value) {
            field = value
            builder.code(value)
        }
    var message = ""
        set(value) {
            field = value
            builder.message(value)
        }

    fun headers(headers: httpcore.HeaderList): ResponseBuilder = apply { builder.headers(headers.headers) }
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
