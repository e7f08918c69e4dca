// Stand-ins for renamed okhttp classes that net/fendabex/Http1Codec (its HTTP/1 codec role) names, over the
// served okhttp3 ones: the client, a request and its URL, header lists and their builder, the protocol.
package httpcore

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request

typealias NavGraph = okhttp3.Protocol

class HttpClient(@JvmField val client: okhttp3.OkHttpClient)

class HttpRequest(@JvmField val request: Request) {
    val method: String
        get() = request.method
    val url = Url(request.url)
    val headers = HeaderList(request.headers)
    val body: okhttp3.RequestBody?
        get() = request.body

    fun header(name: String): String? = request.header(name)

    class Url(@JvmField val url: HttpUrl) {
        val isHttps: Boolean
            get() = url.isHttps

        fun encodedPath(): String = url.encodedPath

        fun encodedQuery(): String? = url.encodedQuery

        override fun toString(): String = url.toString()
    }
}

class HeaderList(@JvmField val headers: Headers) {
    fun size(): Int = headers.size

    fun name(index: Int): String = headers.name(index)

    fun value(index: Int): String = headers.value(index)
}

/** Collects header lines as read ("name: value", any characters in the value); a line with no name is dropped. */
class HeaderListBuilder(@Suppress("unused") capacity: Int) {
    private val builder = Headers.Builder()

    fun addLine(line: String) {
        // Lines without a colon past the first character are dropped and names trimmed; okhttp's
        // lenient parsing keeps them under an empty name, trimming only values.
        val colon = line.indexOf(':', 1)
        if (colon != -1) builder.addUnsafeNonAscii(line.substring(0, colon).trim(), line.substring(colon + 1).trim())
    }

    fun build(): HeaderList = HeaderList(builder.build())
}
