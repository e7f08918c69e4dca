/*
 * Combines an abstract listener with four native ad callbacks and a companion of static helpers
 * that share no instance state. The HTTP helpers extend an OkHttp request builder. Header,
 * user-agent and body helpers change the builder, and enqueueRequest or executeRequest then add
 * common headers, build it and hand it to the shared client, so those two must come last. Other
 * helpers decode response text with optional gzip, parse a delta-coded binary mesh format, walk
 * XML pull events, scan WAV chunk headers, read a byte source into one array through joinChunks,
 * and build log tags. Mutable state lives in sdkCallEnabled and the NavigatorRegistry cache, both
 * shared by every caller.
 */
package app.util

import adcontent.ByteSource
import errors.AdError as AdError2
import logging.AdLog
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import api.ApiRequest
import bytes.InflateUtil
import bytes.ParsableByteData
import com.bykv.vk.openvk.preload.geckox.c.j
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationLogger as b_2
import java.nio.charset.StandardCharsets as TextCharsets
import extractor.BitReader
import extractor.ExtractorInput
import headers.HeaderMap
import okhttp3.CacheControl
import okhttp3.Callback
import okhttp3.Request.Builder as HttpRequest
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response as Response2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import java.util.zip.GZIPInputStream
import java.util.zip.Inflater
import kotlin.math.ceil
import kotlin.math.ln
import logs.ChunkLogger
import media.MediaLog
import media.ParsableBytes
import mesh.ParsedFrame
import mesh.ParsedModel
import navigation.NavigatorName
import navigation.NavigatorRegistry
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import parsing.Hashing
import parsing.ParserException
import transition.TransitionHelper
import urls.ContentTypeHeader
import urls.UrlBuilder
import urls.UrlBuilders
import wav.ChunkHeader

abstract class NativeAdListenerBase {
    abstract fun onNativeContentLoaded(
        holder: com.velvovik.internal.content.nativead.NativeAdHolder,
        settings: com.velvovik.internal.content.CasAdContent
    )

    abstract fun bindNativeView(
        base: com.velvovik.sdk.nativead.NativeAdBase,
        container: com.velvovik.internal.content.CasAdContent
    )

    abstract fun renderNativeAd(base: com.velvovik.sdk.nativead.NativeAdBase, data: AdError2)


    abstract fun onLoadFailed(data: AdError2)

    /**
     * Companion state is process-wide: sdkCallEnabled starts true, only setTransitionsEnabled
     * turns it off, and nothing in this class sets it back.
     */
    companion object {
        /** 系统 suppressLayout 调用是否仍可用 */
        @JvmField
        var sdkCallEnabled = true

        /** 应用上下文 */
        @JvmField
        var appContext: Context? = null

        // createLogTag cuts tags to this length before Android O, because Log.isLoggable rejects
        // longer tags on those releases.
        private const val MAX_LOG_TAG_LENGTH = 23

        // Upper bound on the bytes readAllBytes collects before it probes for more input and
        // fails.
        private const val MAX_ARRAY_LENGTH = Int.MAX_VALUE - 8

        /** 设置通用请求头后异步发送请求 */
        @JvmStatic
        fun HttpRequest.enqueueRequest(
            callback: Callback,
            logger: b_2
        ) {
            // header replaces any earlier value of the same name, so these two always override
            // what the caller set; FORCE_NETWORK makes the client skip its cache.
            header("Accept-Language", "en-US")
            header("Accept-Charset", "UTF-8")
            cacheControl(CacheControl.FORCE_NETWORK)

            // build takes the builder's state at this point, so headers or a body added afterwards
            // do not reach this request.
            val request = build()
            if (AdServices.isDebug()) {
                AdLog.logMessage(logger, "(D) Request: ${request.url}", Log.VERBOSE)
            }

            // The call runs asynchronously and the result reaches callback on a background thread;
            // this method returns at once.
            AdServices.httpClient.newCall(request).enqueue(callback)
        }

        /** 设置通用请求头后同步执行请求 */
        @JvmStatic
        fun HttpRequest.executeRequest(logger: b_2): Response2 {
            header("Accept-Language", "en-US")
            header("Accept-Charset", "UTF-8")
            cacheControl(CacheControl.FORCE_NETWORK)

            val request = build()
            if (AdServices.isDebug()) {
                AdLog.logMessage(logger, "(D) Request: ${request.url}", Log.VERBOSE)
            }

            // Blocks the calling thread until the response arrives, so it must not run on the main
            // thread; the caller owns the returned response and must close it.
            return AdServices.httpClient.newCall(request).execute()
        }

        /** 添加 User-Agent 请求头 */
        @JvmStatic
        fun HttpRequest.addUserAgent() {
            // Nothing is added when the device info has no user agent, which leaves any existing
            // User-Agent header as it was.
            AdServices.deviceInfo.userAgent?.let {
                header("User-Agent", it)
            }
        }

        /** 读取响应体文本，必要时先做 Gzip 解压 */
        @JvmStatic
        @Throws(IOException::class)
        fun readResponseBody(response2: Response2): String? {
            val services = AdServices
            // Elapsed time is the current time minus the recorded send time; a request sent at
            // 1000 ms and logged at 1250 ms prints 250 ms.
            if (AdLog.isLoggable(services, Log.VERBOSE)) {
                AdLog.logMessage(services, "Http response ${response2.code} from" +
                    " ${response2.request.url.host} [${System.currentTimeMillis() - response2.sentRequestAtMillis} ms]",
                    Log.VERBOSE
                )
            }

            // A missing body yields null rather than an empty string, so callers must handle both.
            val body = response2.body ?: return null
            val contentEncoding = response2.header("content-encoding")
            // The comparison is exact and case-sensitive; any other encoding value, or none, falls
            // through to body.string().
            return if (contentEncoding == "gzip") {
                var bytes = body.bytes()
                // 检查是否为有效的 Gzip 魔法字节
                val isGzip = bytes.size >= 2 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()

                // When the header claims gzip but the first two bytes differ, the raw bytes are
                // decoded as text unchanged.
                if (isGzip) {
                    ByteArrayOutputStream().use { outputStream ->
                        GZIPInputStream(ByteArrayInputStream(bytes)).use { gzipInputStream ->
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = gzipInputStream.read(buffer)
                                if (read <= 0) {
                                    break
                                }
                                outputStream.write(buffer, 0, read)
                            }
                            bytes = outputStream.toByteArray()
                        }
                    }
                }
                val mediaType: MediaType? = body.contentType()
                // The charset comes from the body's Content-Type and falls back to UTF-8 when
                // there is no media type or it names no charset.
                val charset = mediaType?.charset(TextCharsets.UTF_8) ?: TextCharsets.UTF_8
                String(bytes, charset)
            } else {
                body.string()
            }
        }

        /** 设置 JSON 请求体，可选 Gzip 压缩 */
        @JvmStatic
        fun HttpRequest.setJsonBody(body: String, gzipCompress: Boolean) {
            var bytes = body.toByteArray(Charsets.UTF_8)

            // If gzip fails, Content-Encoding is never set, because it follows the gzip call
            // inside the try, and the uncompressed UTF-8 bytes are sent instead.
            if (gzipCompress) {
                val services = AdServices
                try {
                    val originalSize = bytes.size
                    bytes = GzipHelper.gzip(bytes)
                    header("Content-Encoding", "gzip")
                } catch (e: Throwable) {
                    j.t("GZip body ", e, services, 6)
                }
            }
            // The body is created with a null media type, so these explicit headers alone describe
            // it; post also switches the builder's method to POST.
            header("Content-Type", "application/json; charset=utf-8")
            header("Accept", "application/json")
            // 设置请求体
            post(RequestBody.create(null, bytes))
        }

        /**
         * 解析二进制网格数据
         * @param buffer 二进制数据
         */
        @JvmStatic
        fun parseBinaryData(buffer: ParsableByteData): ArrayList<ParsedModel>? {
            // An empty buffer yields null. Otherwise the layout is 7 skipped bytes, a 4-byte
            // encoding tag, then a run of size-prefixed atoms.
            var input = buffer
            if (buffer.bytesLeft() != 0) {
                input.skipBytes(7)
                val encoding = input.readInt()

                when (encoding) {
                    // Only these two encoding tags are accepted; any other value returns null.
                    0x72617720 -> {
                        // 未压缩数据，直接解析
                    }

                    0x64666C38 -> {
                        // 压缩数据，先解压到新的缓冲区
                        val decompressedData = ParsableByteData()

                        // nowrap means raw deflate data with no zlib header or checksum; the
                        // inflater is ended in finally, so its native memory is freed even when
                        // inflation fails.
                        val inflater = Inflater(true) // nowrap = true
                        try {
                            // Inflation reads from the original buffer at its current position,
                            // just past the 11 header bytes; a false result aborts the whole parse
                            // with null.
                            val success = InflateUtil.inflate(buffer, decompressedData, inflater)
                            if (!success) return null
                        } finally {
                            inflater.end()
                        }
                        // From here on every read, including the bit reader below, uses the
                        // decompressed data.
                        input = decompressedData
                    }

                    else -> return null
                }

                val holders = ArrayList<ParsedModel>()
                // componentLimit holds the absolute end of the current atom; atom sizes count from
                // the atom's own start, with the size field included.
                var componentLimit = input.position
                val limit = input.limit

                while (componentLimit < limit) {
                    val atomSize = input.readInt()
                    val previousLimit = componentLimit
                    componentLimit += atomSize
                    // Rejects sizes of zero or less, which would loop forever or step backwards,
                    // and atoms that run past the limit; at position 20 with limit 100, a size of
                    // 90 ends at 110 and returns null.
                    if (componentLimit <= previousLimit || componentLimit > limit) {
                        return null
                    }

                    val atomType = input.readInt()
                    // Atoms of any other type are skipped whole by jumping to their end.
                    if (atomType != 0x6D657368) {
                        input.setPosition(componentLimit)
                        continue
                    }

                    // 顶点坐标
                    val positionCount = input.readInt()
                    // Each count is capped before its array is allocated, so a corrupt count
                    // cannot request a huge array.
                    if (positionCount < 0 || positionCount > 10000) return null

                    val positions = FloatArray(positionCount)
                    for (i in 0 until positionCount) {
                        positions[i] = Float.fromBits(input.readInt())
                    }

                    // 顶点数
                    val vertexCount = input.readInt()
                    if (vertexCount < 0 || vertexCount > 32000) return null

                    // The bit reader wraps the whole backing array and starts at the byte reader's
                    // current position, converted to bits.
                    val reader = BitReader(input.data, 0, input.data.size, 6)
                    reader.position = input.position * 8

                    // 索引位宽
                    val indexBits = ceil(ln(positionCount * 2.0) / ln(2.0)).toInt()

                    // 每个顶点 5 个分量，按差分索引解码
                    val decoded = FloatArray(vertexCount * 5)
                    // Each of the 5 components keeps its own running index, starting at 0, and
                    // every coded value is a signed step from that index; steps take
                    // ceil(log2(positionCount*2)) bits, so 100 positions give 8 bits.
                    val previous = IntArray(5)
                    var writeIndex = 0

                    for (vertex in 0 until vertexCount) {
                        for (component in 0 until 5) {
                            val previousIndex = previous[component]
                            val raw = reader.readBits(indexBits)
                            // ZigZag maps raw values 0, 1, 2, 3 to steps 0, -1, 1, -2, so small
                            // moves in either direction need few bits.
                            val delta = (raw shr 1) xor -(raw and 1) // ZigZag 解码
                            val index = previousIndex + delta
                            // The resolved index must lie in [0, positionCount); the float found
                            // there is copied, so decoded holds values rather than indices.
                            if (index >= positionCount || index < 0) return null // 索引越界

                            decoded[writeIndex++] = positions[index]
                            previous[component] = index
                        }
                    }

                    // 对齐到字节边界
                    reader.position = reader.position + 7 and 7.inv()

                    // The rounding above moves a reader at bit 83 to bit 88 before the 32-bit
                    // frame count is read.
                    val numFrames = reader.readBits(32)
                    // 每帧至少占 48 位（宽、高、索引数），帧数不能超过剩余数据
                    if (numFrames < 0 || numFrames.toLong() * 48 > limit.toLong() * 8 - reader.position) {
                        return null
                    }
                    // Each slot is filled in the loop below, or the parse returns null first, so
                    // no null entry reaches ParsedModel.
                    val parsedFrames = arrayOfNulls<ParsedFrame>(numFrames)

                    for (frame in 0 until numFrames) {
                        val width = reader.readBits(8)
                        val height = reader.readBits(8)

                        // 读取索引数
                        val subTriangles = reader.readBits(32)
                        if (subTriangles < 0 || subTriangles > 128000) return null

                        // Frame entries address decoded vertices rather than positions, so their
                        // width comes from vertexCount; 1000 vertices give ceil(log2(2000)) = 11
                        // bits.
                        val vertexBits = ceil(ln(vertexCount * 2.0) / ln(2.0)).toInt()
                        val pointsByDepth = FloatArray(subTriangles * 3)
                        val normalsByDepth = FloatArray(subTriangles * 2)

                        // Unlike the vertex loop, one running index serves every entry, and it
                        // restarts at 0 for each frame.
                        var vertexIndex = 0

                        for (keyVertex in 0 until subTriangles) {
                            val raw = reader.readBits(vertexBits)
                            val delta = (raw shr 1) xor -(raw and 1)
                            vertexIndex += delta

                            if (vertexIndex < 0 || vertexIndex >= vertexCount) {
                                return null
                            }

                            // Each decoded vertex occupies 5 floats: the first three go into
                            // pointsByDepth and the last two into normalsByDepth, which take 3 and
                            // 2 slots per entry.
                            val srcOffset = vertexIndex * 5

                            pointsByDepth[keyVertex * 3] = decoded[srcOffset]

                            pointsByDepth[keyVertex * 3 + 1] = decoded[srcOffset + 1]

                            pointsByDepth[keyVertex * 3 + 2] = decoded[srcOffset + 2]

                            normalsByDepth[keyVertex * 2] = decoded[srcOffset + 3]

                            normalsByDepth[keyVertex * 2 + 1] = decoded[srcOffset + 4]
                        }

                        // Width and height are the two 8-bit values read at the frame's start, and
                        // the last argument is always 0 here.
                        parsedFrames[frame] = ParsedFrame(pointsByDepth, normalsByDepth, width, height, 0)
                    }
                    holders.add(ParsedModel(parsedFrames))
                    // Bits consumed by the bit reader are not carried back; the byte reader jumps
                    // straight to the atom's end, so any trailing bytes inside the atom are
                    // ignored.
                    input.setPosition(componentLimit)
                }
                // Returns an empty list when the data held no mesh atoms, and null on any
                // structural error.
                return holders
            } else {
                return null
            }
        }

        /** 跳过当前开始标签及其全部子元素 */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun XmlPullParser.skipTag() {
            // Must be called while the parser sits on a start tag; any other event throws
            // IllegalStateException.
            if (eventType != XmlPullParser.START_TAG) {
                throw IllegalStateException()
            }

            // depth counts open elements: starting at <a> in <a><b/></a>, it goes to 2 at <b>, 1
            // at </b> and 0 at </a>, which leaves the parser on the matching end tag. Other event
            // types leave depth unchanged.
            var depth = 1
            while (depth != 0) {
                when (next()) {
                    XmlPullParser.START_TAG -> depth += 1
                    XmlPullParser.END_TAG -> depth -= 1
                }
            }
        }

        /** 获取文本 */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun XmlPullParser.readXmlText(): String {
            var result = ""
            // When the next event is not text, such as a tag that closes at once, the result is
            // empty and the parser stays on that event. After text, nextTag moves to the following
            // tag and throws if other content comes first.
            if (next() == XmlPullParser.TEXT) {
                result = text
                nextTag()
            }
            return result.trim()
        }

        /** 复制全部请求头 */
        @JvmStatic
        fun HeaderMap.copyHeaders(builder: HeaderMap) {
            // Entries are read from the argument and added to the receiver, so the receiver gains
            // the argument's headers.
            builder.entries().forEach { (key, values) ->
                addHeaderValues(key, values)
            }
        }

        /** 计算证书公钥的固定哈希 */
        @JvmStatic
        fun createPinningHash(certificate: X509Certificate): String {
            if (certificate == null) {
                throw IllegalArgumentException("Certificate pinning requires X509 certificates")
            }
            // The hash covers only the certificate's encoded public key, not the whole
            // certificate, and the result is sha256/ followed by base64 text.
            val bytes = certificate.publicKey.encoded
            return "sha256/" + Hashing.wrap(bytes).digest("SHA-256").base64()
        }

        /** 检查错误 */
        @JvmStatic
        @Throws(ParserException::class)
        fun checkOrThrow(message: String, condition: Boolean) {
            // The exception is created with a null cause, so only message explains the failure.
            if (!condition) {
                throw ParserException.createMalformed(null, message)
            }
        }

        /** 验证是否为 WAV 文件头 */
        @JvmStatic
        fun isWavHeader(input: ExtractorInput): Boolean {
            val chunkHeaderScratch = ParsableBytes(8)
            // The first chunk id must be one of the two RIFF container ids, or the input is not
            // treated as WAV.
            val fourCC = ChunkHeader.read(input, chunkHeaderScratch).id
            // "RIFF" 或 "RF64"
            if (fourCC != 0x52494646 && fourCC != 0x52463634) {
                return false
            }

            // The 4-byte form type is peeked, not consumed, into the same scratch buffer and then
            // read from its start.
            input.peekFully(chunkHeaderScratch.data, 0, 4)
            chunkHeaderScratch.setPosition(0)
            val formType = chunkHeaderScratch.readInt()
            // "WAVE"
            if (formType != 0x57415645) {
                // 不支持的格式类型
                MediaLog.warning("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        /** 跳过其他块，直到找到指定 ID 的块 */
        @JvmStatic
        @Throws(ParserException::class)
        fun findWavChunk(
            fourCC: Int,
            input: ExtractorInput,
            chunkHeaderScratch: ParsableBytes,
        ): ChunkHeader {
            // Loops until a header with the wanted id is read and returns that header.
            var chunkHeader: ChunkHeader = ChunkHeader.read(input, chunkHeaderScratch)
            while (chunkHeader.id != fourCC) {
                ChunkLogger.warn(chunkHeader.id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                // The skip covers the payload plus 8 header bytes and is computed as a Long, so
                // size 100 skips 108, and a size near Int.MAX_VALUE is caught before the narrowing
                // cast.
                val bytesToSkip = chunkHeader.size + 8L
                if (bytesToSkip > Int.MAX_VALUE) {
                    // 超出 Int 范围，无法跳过
                    throw ParserException.createMalformedContainer("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id)
                }
                input.skipFully(bytesToSkip.toInt())
                chunkHeader = ChunkHeader.read(input, chunkHeaderScratch)
            }
            return chunkHeader
        }

        /** 根据请求的基本路径构建 URL */
        @JvmStatic
        fun buildUrl(request: ApiRequest, path: String): String {
            val url = request.endpoint().url
            val builder = UrlBuilders.applyUrl(UrlBuilder(), url)
            c_2.b(builder, request.basePath(), "v1")

            // A blank or whitespace-only path skips the second c_2.b call, so only the endpoint,
            // the base path and v1 shape the URL.
            if (path.isNotBlank()) {
                c_2.b(builder, path)
            }
            return builder.toUrlString()
        }

        /** 将多个块合并为指定长度的字节数组 */
        @JvmStatic
        fun joinChunks(totalLength: Int, chunks: ArrayDeque<ByteArray>): ByteArray {
            // chunks is consumed as it is read. After the first chunk it must still hold enough
            // bytes to reach totalLength, or remove throws NoSuchElementException.
            if (chunks.isEmpty()) {
                return ByteArray(0) // 空数组
            }
            val firstChunk = chunks.remove()
            if (firstChunk.size == totalLength) {
                return firstChunk // 只有一个块时直接返回，无需复制
            }
            // remaining can be negative. When readAllBytes fills only 50 bytes of a 128-byte first
            // chunk, remaining is -78, copyOf cuts the array to 50, and the loop is skipped.
            var remaining = totalLength - firstChunk.size
            val result = firstChunk.copyOf(totalLength)
            // offset equals the first chunk's size here; for a 128-byte first chunk and a total of
            // 300, the remaining 172 bytes come from the chunks that follow.
            var offset = totalLength - remaining
            while (remaining > 0) {
                val chunk = chunks.remove()
                // The last chunk used may be copied only in part, since readAllBytes leaves its
                // final chunk partly filled.
                val numberToCopy = Math.min(remaining, chunk.size)
                System.arraycopy(chunk, 0, result, offset, numberToCopy)
                remaining -= numberToCopy
                offset += numberToCopy
            }
            return result
        }

        @JvmStatic
        fun setTransitionsEnabled(group: ViewGroup, enabled: Boolean) {
            // From API 29 the call is made directly. Older releases try it, and if the method is
            // missing they clear sdkCallEnabled, so every later call on any view group returns at
            // once.
            if (Build.VERSION.SDK_INT >= 29) {
                TransitionHelper.setEnabled(group, enabled)
            } else {
                if (!sdkCallEnabled) return

                try {
                    TransitionHelper.setEnabled(group, enabled)
                } catch (ignored: NoSuchMethodError) {
                    sdkCallEnabled = false
                }
            }
        }

        /** 获取 Content-Type 中的字符集 */
        @JvmStatic
        fun ContentTypeHeader.parseCharset(): Charset? {
            // Returns null when there is no charset parameter, and also for an illegal or
            // unsupported name, since UnsupportedCharsetException extends
            // IllegalArgumentException.
            val charsetString = parameter("charset")
            return if (charsetString != null) {
                try {
                    Charset.forName(charsetString)
                } catch (e: IllegalArgumentException) {
                    // 无效或不支持的字符集返回 null
                    null
                }
            } else
                null
        }

        /** 分块读取全部字节 */
        @JvmStatic
        @Throws(IOException::class)
        fun ByteSource.readAllBytes(): ByteArray {
            // 分块存放读取的数据，避免一次分配过大的数组
            val chunks = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the first buffer is max(128, 0) = 128 bytes. Later sizes
            // grow to 512, 2048, 8192, 16384 and so on.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalRead = 0
            while (totalRead < MAX_ARRAY_LENGTH) {
                // The final chunk is shrunk so that totalRead never passes MAX_ARRAY_LENGTH.
                val chunkSize = Math.min(bufferSize, MAX_ARRAY_LENGTH - totalRead)
                val buf = ByteArray(chunkSize)
                chunks.add(buf)
                var offset = 0
                // Each chunk is filled completely before the next is allocated, so only the last
                // chunk can be partly filled; a read that returns 0 just repeats.
                while (offset < chunkSize) {
                    val n = read(buf, offset, chunkSize - offset)
                    // At end of stream, exactly totalRead bytes are returned from the chunks
                    // gathered so far.
                    if (n == -1) {
                        return joinChunks(totalRead, chunks)
                    }
                    offset += n
                    totalRead += n
                }
                // 小于 4096 时扩大 4 倍，否则扩大 2 倍，超出 Int 范围时截断
                val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                bufferSize = when {
                    grown > Int.MAX_VALUE -> Int.MAX_VALUE
                    grown < Int.MIN_VALUE -> Int.MIN_VALUE
                    else -> grown.toInt()
                }
            }
            // Reaching the cap probes for one more byte. End of input returns the full capped
            // array; anything else means the data cannot fit and raises OutOfMemoryError.
            if (read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return joinChunks(MAX_ARRAY_LENGTH, chunks)
        }

        /** 文本类型时附加字符集参数 */
        @JvmStatic
        fun ContentTypeHeader.withCharset(charset: Charset): ContentTypeHeader {
            // Only the top-level type text, compared in lower case, gets a charset; every other
            // type is returned as the same object.
            if (type.lowercase() != "text") {
                return this
            }
            return withParameter(f_2.t(charset))
        }

        /** 创建协程调用栈追踪 */
        @JvmStatic
        fun createCoroutineTrace(exception: Exception, name: String): StackTraceElement {
            // 取原始异常的第一个元素
            val firstElement = exception.stackTrace[0]
            // Needs a non-empty stack trace, since element 0 is read directly. The new frame keeps
            // that element's file and line but uses _COROUTINE. plus name as its class and _ as
            // its method.
            return StackTraceElement(
                "_COROUTINE." + name,
                "_",
                firstElement.fileName,
                firstElement.lineNumber
            )
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val tag = createLogTag(tag)
            // String.format runs only when the tag is loggable at DEBUG, so disabled logging skips
            // the formatting cost.
            if (Log.isLoggable(tag, Log.DEBUG)) {
                android.util.Log.d(tag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String, e: Exception) {
            var tag = tag
            tag = createLogTag(tag)
            // Uses the same tag rule as logDebug; the exception and its stack trace reach Log.e
            // only when ERROR is loggable for that tag.
            if (Log.isLoggable(tag, Log.ERROR)) {
                android.util.Log.e(tag, message, e)
            }
        }

        /** 生成带前缀的日志标签，旧系统上截断到最大长度 */
        @JvmStatic
        fun createLogTag(tag: String): String {
            // Before Android O the prefixed tag is cut to 23 characters: a 16-character tag grows
            // to 25 with the 9-character prefix and loses its last two characters. From O on, the
            // full tag is kept.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val prefixed = "TRuntime." + tag
                return if (prefixed.length > MAX_LOG_TAG_LENGTH) prefixed.substring(0, MAX_LOG_TAG_LENGTH) else prefixed
            }
            return "TRuntime." + tag
        }

        /** 获取导航器的名称 */
        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<out Any>): String {
            // Each class is looked up in the shared registry cache first, so its annotation is
            // read only on the first request.
            val cache = NavigatorRegistry.cache
            cache[navigatorClass]?.let {
                return it
            }
            val navigatorName = navigatorClass.getAnnotation(NavigatorName::class.java)?.value
            // A missing annotation or an empty value throws IllegalArgumentException naming the
            // class, and nothing is cached for it.
            require(!(navigatorName == null || navigatorName.isEmpty())) {
                "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
            }
            cache[navigatorClass] = navigatorName
            return navigatorName
        }
    }
}
