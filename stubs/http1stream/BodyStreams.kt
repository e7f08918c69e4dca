// Stand-ins for okhttp's HTTP/1 body streams (private in the served okhttp), which net/fendabex/Http1Codec
// creates: request bodies written chunked or at a known length, response bodies read chunked, at a fixed length
// or to the end of the stream, all on the codec's okio sink and source. A finished request body lets the
// response headers be read (state 3); a finished response body leaves the codec idle (state 0).
package http1stream

import headerio.HeaderReader
import httpcore.HttpRequest
import net.fendabex.Http1Codec
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.Timeout
import java.io.IOException
import java.net.ProtocolException

private val Http1Codec.out: BufferedSink
    get() = sink as BufferedSink

private val Http1Codec.input: BufferedSource
    get() = source as BufferedSource

class KnownLengthBodySink(private val codec: Http1Codec) : Sink {
    private var closed = false

    override fun timeout(): Timeout = codec.out.timeout()

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        codec.out.write(source, byteCount)
    }

    override fun flush() {
        if (!closed) codec.out.flush()
    }

    override fun close() {
        if (closed) return
        closed = true
        codec.state = 3
    }
}

class ChunkedBodySink(private val codec: Http1Codec) : Sink {
    private var closed = false

    override fun timeout(): Timeout = codec.out.timeout()

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        if (byteCount == 0L) return
        codec.out.writeHexadecimalUnsignedLong(byteCount).writeUtf8("\r\n")
        codec.out.write(source, byteCount)
        codec.out.writeUtf8("\r\n")
    }

    override fun flush() {
        if (!closed) codec.out.flush()
    }

    override fun close() {
        if (closed) return
        closed = true
        codec.out.writeUtf8("0\r\n\r\n")
        codec.state = 3
    }
}

/** A response body: reads from the codec's source until its end, then leaves the codec idle. */
abstract class BodySource(protected val codec: Http1Codec) : Source {
    protected var closed = false

    override fun timeout(): Timeout = codec.input.timeout()

    protected fun ended() {
        codec.state = 0
    }

    /**
     * Closing only marks the body closed, leaving unread bytes and the codec state as they are;
     * okhttp's body sources closed early try to discard the rest, else stop new exchanges on the
     * connection.
     */
    override fun close() {
        closed = true
    }
}

class FixedLengthBodySource(codec: Http1Codec, private var remaining: Long) : BodySource(codec) {
    init {
        if (remaining == 0L) ended()
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        check(!closed) { "closed" }
        if (remaining == 0L) return -1
        val read = codec.input.read(sink, minOf(remaining, byteCount))
        if (read == -1L) throw ProtocolException("unexpected end of stream")
        remaining -= read
        if (remaining == 0L) ended()
        return read
    }
}

class UnknownLengthBodySource(codec: Http1Codec) : BodySource(codec) {
    private var exhausted = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        check(!closed) { "closed" }
        if (exhausted) return -1
        val read = codec.input.read(sink, byteCount)
        if (read == -1L) {
            exhausted = true
            ended()
        }
        return read
    }
}

class ChunkedBodySource(codec: Http1Codec, @JvmField val url: HttpRequest.Url) : BodySource(codec) {
    private var chunkLeft = -1L
    private var hasMoreChunks = true

    override fun read(sink: Buffer, byteCount: Long): Long {
        check(!closed) { "closed" }
        if (!hasMoreChunks) return -1
        if (chunkLeft == 0L || chunkLeft == -1L) {
            // The CRLF after the previous chunk, then the next size line (its extensions are skipped).
            if (chunkLeft != -1L) codec.input.readUtf8LineStrict()
            chunkLeft = codec.input.readHexadecimalUnsignedLong()
            codec.input.readUtf8LineStrict()
            if (chunkLeft == 0L) {
                hasMoreChunks = false
                // Trailers, up to the blank line.
                val reader = codec.reader as? HeaderReader
                // Trailers are dropped, and the reader's limit caps each line without being
                // reduced; okhttp counts the limit down and hands trailers with url to the cookie
                // jar.
                while (codec.input.readUtf8LineStrict(reader?.limit ?: Long.MAX_VALUE).isNotEmpty()) Unit
                ended()
                return -1
            }
        }
        val read = codec.input.read(sink, minOf(byteCount, chunkLeft))
        if (read == -1L) throw IOException("unexpected end of stream")
        chunkLeft -= read
        return read
    }
}
