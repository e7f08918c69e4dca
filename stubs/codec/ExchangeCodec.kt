// Stand-in for a renamed okhttp internal (an exchange codec) that ads/dispatch/CallExchange kind 1 names:
// it writes the request and reads the response of one exchange on its connection.
package codec

import connection.HttpConnection
import http.Request
import li.Response2
import li.ResponseBuilder
import streams.Sink

interface ExchangeCodec {
    val connection: HttpConnection

    fun createRequestBody(request: Request, contentLength: Long): Sink

    fun reportedContentLength(response: Response2): Long

    fun openResponseBodySource(response: Response2): Any?

    fun readResponseHeaders(expectTrailers: Boolean): ResponseBuilder?
}
