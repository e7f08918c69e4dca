// Stand-ins for renamed okhttp internals that ads/dispatch/CallExchange kind 1 names: a request with its
// body, and a response body over a buffered source.
package http

/** A request body of a known length. */
class RequestBody(private val length: Long) {
    fun contentLength(): Long = length
}

class Request(@JvmField val body: RequestBody?)

class ResponseBody(@JvmField val contentType: String?, @JvmField val contentLength: Long, @JvmField val source: Any?)
