/*
 * The kind chooses behaviour only in f: kind 15 picks a codec adapter builder, and any other kind
 * creates, configures and starts a MediaCodec directly. Most other interface methods are fixed
 * stubs that return constants, do nothing or throw. The companion holds standalone helpers: a
 * binary search over a newline-separated rule table, length-prefixed protocol encoding, codec
 * creation and Bundle serialization into Parcel bytes. load publishes the shared state in p2.a_2
 * that TypedHolder.m reads, and both use the same lock b.
 */
package app.media

import android.media.MediaCodec
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import androidx.cardview.widget.CardView
import f8.u_2
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.math.ceil
import li.i0_2
import n.w_2
import n3.g_2
import n4.c_2
import n6.m_2
import o2.k
import o8.d_2
import p3.j
import r1.q_2
import r8.h_2
import r8.i_2
import r9.g0_2
import s2.l_2
import s2.v_2
import t9.b0_2
import t9.n_2

class CodecAdapterFactory(@JvmField val kind: Int) : g_2, c_2, m_2, w_2, d_2, k, j, h_2, s2.m_2, v6.a_2, x0.c_2, x7.a_2 {
    constructor() : this(14)

    companion object {
        /** Binary search over the newline-separated rules for the one matching the labels. */
        @JvmStatic
        fun findMatchingRule(
            publicSuffixDatabase: ByteArray,
            labels: Array<ByteArray>,
            labelIndex: Int,
        ): String? {
            // low and high are byte offsets into the table, not rule indices, so each probe has to
            // find the boundaries of its rule.
            var low = 0
            var high = publicSuffixDatabase.size
            while (low < high) {
                // The middle > -1 guard lets the scan stop just before offset 0, so the first rule
                // gets start 0.
                var middle = (low + high) / 2
                // Step back to the newline that ends the previous rule.
                while (middle > -1 && publicSuffixDatabase[middle] != 10.toByte()) middle--
                val start = middle + 1
                // The scan starts one byte past start, so every rule must be at least one byte
                // long and the table must end with a newline.
                var publicSuffixLength = 1
                while (publicSuffixDatabase[start + publicSuffixLength] != 10.toByte()) publicSuffixLength++
                val end = start + publicSuffixLength
                var compareResult: Int
                var currentLabelIndex = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var ruleByteIndex = 0
                // The labels are compared, unsigned byte by byte, to the rule as if they were
                // joined with dots. Byte 46 is the dot inserted between labels.
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = 46
                        expectDot = false
                    } else {
                        labelByte = labels[currentLabelIndex][labelByteIndex].toInt() and 0xff
                    }
                    compareResult = labelByte - (publicSuffixDatabase[start + ruleByteIndex].toInt() and 0xff)
                    if (compareResult != 0) break
                    ruleByteIndex++
                    labelByteIndex++
                    if (ruleByteIndex == publicSuffixLength) break
                    // When the current label runs out and it is not the last one, the next pass
                    // compares a dot. labelByteIndex is set to -1 so that the increment after the
                    // dot brings it back to 0.
                    if (labels[currentLabelIndex].size != labelByteIndex) continue
                    if (currentLabelIndex == labels.size - 1) break
                    currentLabelIndex++
                    labelByteIndex = -1
                    expectDot = true
                }
                // A negative result means the labels sort before this rule, so the search falls
                // through to high = middle. A positive result means they sort after it, so the
                // search moves past its newline.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    // If every compared byte matched, the remaining lengths decide the result.
                    // More label bytes left means the labels sort after the rule, fewer means
                    // before, and equal means a match. For example, labels ["co","uk"] against
                    // rule "co.uk" match all 5 bytes with 0 bytes left on both sides, so "co.uk"
                    // is returned.
                    val ruleBytesLeft = publicSuffixLength - ruleByteIndex
                    var labelBytesLeft = labels[currentLabelIndex].size - labelByteIndex
                    for (l2 in currentLabelIndex + 1 until labels.size) labelBytesLeft += labels[l2].size
                    if (labelBytesLeft >= ruleBytesLeft) {
                        if (labelBytesLeft <= ruleBytesLeft) {
                            return String(publicSuffixDatabase, start, publicSuffixLength, StandardCharsets.UTF_8)
                        }
                        low = end + 1
                        continue
                    }
                }
                high = middle
            }
            return null
        }

        @JvmStatic
        fun toProtocolNames(protocols: List<i0_2>): ArrayList<String> {
            val result = ArrayList<String>()
            for (protocol in protocols) {
                // HTTP_1_0 is dropped and the other protocols keep their order.
                if (protocol != i0_2.HTTP_1_0) result.add(protocol.b)
            }
            return result
        }

        /** Returns the concatenation of 8-bit, length prefixed protocol names. */
        @JvmStatic
        fun encodeProtocols(protocols: List<i0_2>): ByteArray {
            val out = zi.h_2()
            for (protocol in toProtocolNames(protocols)) {
                // Each name is written as its length followed by its text, so a 2-character name
                // takes 3 bytes.
                out.s(protocol.length)
                out.B(protocol)
            }
            // out.c is the byte count written so far, so the whole buffer is read out.
            return out.readByteArray(out.c)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecInfo: r8.g_2): MediaCodec {
            val codecName = codecInfo.a.a
            // If createByCodecName throws, the matching t9.c_2.q call is skipped.
            t9.c_2.b("createCodec:$codecName")
            val mediaCodec = MediaCodec.createByCodecName(codecName)
            t9.c_2.q()
            return mediaCodec
        }

        @JvmStatic
        fun toBundleBytes(
            geoPoints: bb.i0_2,
            timestamp: Long,
        ): ByteArray {
            val factory = ne.b_2(7)
            val geoPointBundleList = ArrayList<Bundle?>(geoPoints.size)
            for (geoPoint in geoPoints) {
                // Each point must turn into a Bundle through the factory, or the cast throws.
                geoPointBundleList.add(factory.apply(geoPoint) as Bundle)
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", geoPointBundleList)
            bundle.putLong("d", timestamp)
            val parcel = Parcel.obtain()
            // The bytes are taken with marshall before recycle returns the parcel to the pool.
            parcel.writeBundle(bundle)
            val bundleBytes = parcel.marshall()
            parcel.recycle()
            return bundleBytes
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // If the property is absent, the result is false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }

    fun updateCardPadding(holder: g0_2, content: Float) {
        val contentCoordinates = holder.c as u.a_2
        val card = holder.d as CardView
        val currentCardPadding = card.useCompatPadding
        val currentCornerRadius = card.preventCornerOverlap
        // The drawable is rebuilt and invalidated only when the content size, the compat-padding
        // flag or the overlap flag has changed.
        if (content != contentCoordinates.e || contentCoordinates.f != currentCardPadding || contentCoordinates.g != currentCornerRadius) {
            contentCoordinates.e = content
            contentCoordinates.f = currentCardPadding
            contentCoordinates.g = currentCornerRadius
            contentCoordinates.b(null)
            contentCoordinates.invalidateSelf()
        }
        // Without compat padding, all four sides are zero.
        if (!card.useCompatPadding) {
            holder.p(0, 0, 0, 0)
            return
        }
        val prevWidth = (holder.c as u.a_2).e
        val prevHeight = (holder.c as u.a_2).a
        // The values are taken from drawable fields e (now equal to content) and a. Both paddings
        // are rounded up, so 3.2 becomes 4. The horizontal value goes on left and right, and the
        // vertical value on top and bottom.
        var preventCornerOverlap = u.b_2.a(prevWidth, prevHeight, card.preventCornerOverlap)
        var moveWidth = ceil(preventCornerOverlap.toDouble()).toInt()
        var moveHeight = ceil(u.b_2.b(prevWidth, prevHeight, card.preventCornerOverlap).toDouble()).toInt()
        holder.p(moveWidth, moveHeight, moveWidth, moveHeight)
    }

    @Throws(IOException::class)
    override fun f(configuration: r8.g_2): i_2 {
        return when (kind) {
            15 -> {
                // The two checks together mean SDK 31 or higher.
                val adapterEnableAsynchronous = b0_2.a >= 23 && b0_2.a >= 31
                if (adapterEnableAsynchronous) {
                    val trackType = n_2.f(configuration.c.m)
                    t9.c_2.u(
                        "DMCodecAdapterFactory",
                        "Creating an asynchronous MediaCodec adapter for track type " + b0_2.w(trackType),
                    )
                    val builder = i.v_2(trackType)
                    builder.f(configuration)
                } else {
                    // A kind-16 instance takes the else branch below and builds the codec
                    // synchronously.
                    val builder = CodecAdapterFactory(16)
                    builder.f(configuration)
                }
            }

            else -> {
                var codec: MediaCodec? = null
                try {
                    codec = createCodec(configuration)
                    t9.c_2.b("configureCodec")
                    // Configuration fields b, d and e are passed with flags 0, so the codec is not
                    // configured as an encoder.
                    codec.configure(configuration.b, configuration.d, configuration.e, 0)
                    t9.c_2.q()
                    t9.c_2.b("startCodec")
                    codec.start()

                    t9.c_2.q()
                    h2.b0_2(codec, 1)
                } catch (e: IOException) {
                    codec?.release()
                    throw e
                } catch (e: RuntimeException) {
                    codec?.release()
                    throw e
                }
            }
        }
    }

    override fun createSeekMap(): v_2 {
        return s2.o_2(-9223372036854775807L)
    }

    /**
     * This output accepts no tracks; track, endTracks and e all throw.
     */
    override fun track(
        id: Int,
        type: Int,
    ): s2.b0_2 {
        throw UnsupportedOperationException()
    }

    /**
     * l reporting false matches p, which rejects every format.
     */
    override fun l(format: q_2): Boolean {
        return false
    }

    override fun p(format: q_2): p3.l_2 {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * The support level is the fixed value 1 for every format.
     */
    override fun o(format: q_2): Int {
        return 1
    }

    override fun g(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Both a and c return -1 whatever the input.
     */
    override fun a(input: l_2): Long {
        return -1
    }

    override fun b(menu: n.l_2, allMenusAreClosing: Boolean) {
    }

    override fun cancelLoad() {
    }

    override fun c(input: f8.l_2): Long {
        return -1
    }

    override fun createSeekMap_2(): u_2 {
        return f8.o_2(-9223372036854775807L)
    }

    override fun e(seekMap: v_2) {
        throw UnsupportedOperationException()
    }

    override fun startSeek(position: Long) {
    }

    /**
     * Each call returns a new empty list.
     */
    override fun h(): Any {
        return ArrayList<Any>()
    }

    override fun load() {
        // The outer lock a lets only one loader run at a time. The inner lock b guards the flag
        // and result that TypedHolder.m reads.
        synchronized(p2.a_2.a) {
            synchronized(p2.a_2.b) {
                // Once a load has finished, later calls return without loading again.
                if (p2.a_2.c) return
            }
            // The load runs outside lock b, so readers of the flag are not blocked while it runs.
            // If it throws, c stays false and the next call tries again.
            val loadedValue = p2.a_2.a()
            synchronized(p2.a_2.b) {
                // The result and the flag are written together under b, so a reader that sees c
                // true also sees d.
                p2.a_2.d = loadedValue
                p2.a_2.c = true
            }
        }
    }

    private fun onTimeUpdate(time: Long) {
    }

    private fun onSeekTimeUpdate(time: Long) {
    }

    override fun m(subMenu: n.l_2): Boolean {
        return false
    }

    override fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * It uses the same code-to-message mapping and log levels as TypedHolder.j, but it sets no
     * result code.
     */
    override fun j(resultCode: Int, obj: Any?) {
        val desc: String? = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            6, 7, 8 -> Log.e(
                "ProfileInstaller",
                desc,
                obj as Throwable?
            )

            else -> Log.d("ProfileInstaller", desc)
        }
        return
    }
}
