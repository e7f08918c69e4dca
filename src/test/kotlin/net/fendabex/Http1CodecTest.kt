/*
 * Runs Http1Codec against a local server thread that answers two requests on one connection: first
 * a chunked 200 with a chunk extension and a trailer, then a fixed-length 201. The exchange helper
 * writes the headers, streams any request body, finishes the request and reads the response head.
 * It then checks the reported content length and reads the body whole. The server records each
 * request's head and body in a queue, so the test compares exactly what went on the wire. After
 * the server closes, reading another status line must fail.
 */
package net.fendabex

import httpconnection.ClientConnection
import httpcore.HttpClient
import httpcore.HttpRequest
import li.Response2
import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Route
import okio.buffer
import okio.sink
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.Proxy
import java.util.concurrent.LinkedBlockingQueue
import javax.net.SocketFactory
import kotlin.concurrent.thread

class Http1CodecTest {

    /** One exchange as okhttp's call-server interceptor drives a codec: the response and its body read whole. */
    private fun Http1Codec.exchange(request: Request): Pair<Response2, String> {
        // The codec is given an HttpRequest wrapper for each call. The okhttp Request itself is
        // kept for the response builder.
        writeRequestHeaders(HttpRequest(request))
        request.body?.let { body ->
            val sink = createRequestBody(HttpRequest(request), body.contentLength()).buffer()
            body.writeTo(sink)
            sink.close()
        }
        finishRequest()
        val builder = readResponseHeaders(false)!!
        // A head read from the wire carries no request, so the request is attached before a()
        // builds the response.
        builder.builder.request(request)
        val response = builder.a()
        // With no Content-Length header the expected value is -1, as for the chunked reply. The
        // fixed reply expects 3.
        assertEquals(response.response.header("Content-Length")?.toLong() ?: -1L, reportedContentLength(response))
        // The body is read to its end before returning, so the state checks after each exchange
        // see a fully consumed response.
        return response to openResponseBodySource(response).buffer().readUtf8()
    }

    @Test
    fun chunkedAndFixedLengthExchangesRunOnOneConnectionThenEofFails() {
        // Port 0 picks a free port, and a backlog of 1 is enough because the client connects once.
        val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        val received = LinkedBlockingQueue<String>()
        thread {
            server.accept().use { socket ->
                val input = socket.source().buffer()
                val out = socket.sink().buffer()
                for (reply in listOf(
                    "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nhello\r\n6;x=1\r\n world\r\n0\r\nT: 1\r\n\r\n",
                    "HTTP/1.1 201 Created\r\nContent-Length: 3\r\nX-Id: 7\r\n\r\nabc",
                )) {
                    // Reads head lines until the blank line that ends the head.
                    val head = generateSequence { input.readUtf8LineStrict() }.takeWhile { it.isNotEmpty() }.toList()
                    // With a Content-Length header the server reads exactly that many bytes as the
                    // body. Otherwise the body starts empty.
                    var body = head.firstOrNull { it.startsWith("Content-Length: ") }
                        ?.let { input.readUtf8(it.substringAfter(": ").toLong()) } ?: ""
                    // Chunked framing is a hex size line, that many bytes, then a CRLF. For
                    // example, ping sent as one chunk arrives as 4, ping, a blank line, then 0 and
                    // a final blank line. The zero-size chunk breaks out of the loop after its
                    // blank line is read.
                    while ("Transfer-Encoding: chunked" in head) {
                        val size = input.readUtf8LineStrict().toLong(16)
                        body += input.readUtf8(size)
                        input.readUtf8LineStrict()
                        if (size == 0L) break
                    }
                    // Joining with | puts the request line, the headers and the body into one
                    // comparable string.
                    received.add((head + body).joinToString("|"))
                    out.writeUtf8(reply).flush()
                }
            }
            // The socket is closed after both replies, so the test's third status-line read hits
            // end of stream.
            server.close()
        }
        val port = server.localPort
        // Cleartext HTTP/1.1 only: the three nulls leave out the SSL socket factory, hostname
        // verifier and certificate pinner, and the later null is the proxy.
        val address = Address(
            "127.0.0.1", port, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null, Authenticator.NONE, null,
            listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault(),
        )
        val socket = Socket("127.0.0.1", port)
        val connection = ClientConnection(Route(address, Proxy.NO_PROXY, InetSocketAddress("127.0.0.1", port)), socket)
        // The codec reads and writes the socket that ClientConnection wraps, through its own
        // buffered okio source and sink.
        val codec = Http1Codec(HttpClient(OkHttpClient()), connection, socket.source().buffer(), socket.sink().buffer())
        val url = "http://127.0.0.1:$port"

        // The reply splits the body into two chunks: hex 5 is hello, and hex 6 with the ;x=1
        // extension is " world". Its trailer T: 1 must not appear in the text.
        val (chunked, text) = codec.exchange(
            Request.Builder().url("$url/up?q=1").header("Transfer-Encoding", "chunked").post("ping".toRequestBody()).build(),
        )
        // The server has stripped the chunk framing, so the body shows as ping after the headers.
        assertEquals("POST /up?q=1 HTTP/1.1|Transfer-Encoding: chunked|ping", received.take())
        assertEquals(200 to "hello world", chunked.response.code to text)
        assertEquals(0, codec.state)

        val (fixed, body) = codec.exchange(
            Request.Builder().url("$url/put").header("Content-Length", "2").put("hi".toRequestBody()).build(),
        )
        assertEquals("PUT /put HTTP/1.1|Content-Length: 2|hi", received.take())
        // Content-Length 3 bounds the read to exactly abc. The status message and the X-Id header
        // come from the parsed head.
        assertEquals(listOf("201", "Created", "7", "abc"), listOf("${fixed.response.code}", fixed.response.message, fixed.response.header("X-Id"), body))
        assertEquals(0, codec.state)

        // The server has closed: the status line's EOF names the route's redacted URL.
        codec.writeRequestHeaders(HttpRequest(Request.Builder().url("$url/gone").build()))
        val eof = assertThrows(IOException::class.java) { codec.readResponseHeaders(false) }
        assertEquals("unexpected end of stream on $url/...", eof.message)
        socket.close()
    }
}
