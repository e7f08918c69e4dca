// Stand-ins for renamed okhttp internals that net/fendabex/Http1Codec (its HTTP/1 codec role) names: the
// exchange codec it implements, and whether a response has a body (handed on to okhttp's promisesBody).
package exchange

import httpconnection.ClientConnection
import httpcore.HttpRequest
import iostream.DataSink
import iostream.DataSource
import li.Response2
import li.ResponseBuilder
import okhttp3.internal.http.promisesBody

interface RequestCodec {
    fun getConnection(): ClientConnection

    fun writeRequestHeaders(request: HttpRequest)

    fun createRequestBody(request: HttpRequest, contentLength: Long): DataSink

    fun finishRequest()

    fun flushRequest()

    fun cancel()

    fun reportedContentLength(response: Response2): Long

    fun openResponseBodySource(response: Response2): DataSource

    fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder?
}

object BodyRules {
    @JvmStatic
    fun hasBody(response: Response2): Boolean = response.response.promisesBody()
}
