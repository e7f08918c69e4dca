/*
 * Tests MediaSupport under Robolectric. For each subtitle MIME type it checks text-type detection,
 * the caption type and the exact decoder class. It checks that three decoders keep the very
 * initialization-data list they are given, and that a non-subtitle or null MIME type makes both
 * helpers throw. It also checks secure playback for a feature and codec pair. Separately, it
 * checks the companion helpers: hop-by-hop header names are refused in any letter case, and a
 * response is copied without its body while the original body stays readable.
 */
package media.codec

import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.PgsDecoder
import li.Response2
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import r1.Format

@RunWith(RobolectricTestRunner::class)
class MediaSupportTest {
    private val support = MediaSupport(0)

    @Test
    fun eachSubtitleMimeTypeGetsItsCaptionTypeAndDecoder() {
        val init = listOf(byteArrayOf(1, 2))
        // Each entry pairs a MIME type with its expected caption type and decoder class. The MIME
        // type is also passed as the assertion message, so a failure names the format.
        val expected = mapOf(
            "application/dvbsubs" to (2 to r3.DvbSubtitleDecoder::class.java),
            "application/pgs" to (2 to PgsDecoder::class.java),
            "application/x-quicktime-tx3g" to (2 to w3.Tx3gDecoder::class.java),
            "application/x-mp4-vtt" to (2 to s2.Mp4Parser::class.java),
            "application/x-subrip" to (1 to u3.SrtDecoder::class.java),
            "application/ttml+xml" to (1 to v3.TtmlDecoder::class.java),
            "text/vtt" to (1 to r9.CueParser::class.java),
            "text/x-ssa" to (1 to t3.SsaDecoder::class.java),
        )
        for ((mime, want) in expected) {
            val format = Format(mime, init)
            assertTrue(mime, support.isTextMimeType(format))
            assertEquals(mime, want.first, support.getCaptionType(format))
            // Classes are compared exactly, so a subclass of the expected decoder would fail.
            assertEquals(mime, want.second, support.createDecoder(format).javaClass)
        }
        // The DVB, tx3g and SSA decoders get the format's initialization data.
        assertSame(init, (support.createDecoder(Format("application/dvbsubs", init)) as r3.DvbSubtitleDecoder).initializationData)
        assertSame(init, (support.createDecoder(Format("application/x-quicktime-tx3g", init)) as w3.Tx3gDecoder).initializationData)
        assertSame(init, (support.createDecoder(Format("text/x-ssa", init)) as t3.SsaDecoder).initializationData)

        // A plain text type and a missing type both lie outside the subtitle set, and both helpers
        // must throw for them rather than return a default.
        for (format in listOf(Format("text/plain", null), Format(null, null))) {
            assertFalse(support.isTextMimeType(format))
            assertThrows(IllegalArgumentException::class.java) { support.getCaptionType(format) }
            assertThrows(IllegalArgumentException::class.java) { support.createDecoder(format) }
        }

        // Only the secure-playback feature with video/avc is expected to report true. Changing
        // either the codec or the feature gives false.
        assertTrue(support.isSecurePlaybackSupported("secure-playback", "video/avc", null))
        assertFalse(support.isSecurePlaybackSupported("secure-playback", "video/hevc", null))
        assertFalse(support.isSecurePlaybackSupported("tunneled-playback", "video/avc", null))
    }

    @Test
    fun cacheHelpersDropHopByHopHeadersAndStripTheBody() {
        // The names mix upper, lower and capitalised forms, so the header check must ignore case.
        for (name in listOf("connection", "Keep-Alive", "PROXY-AUTHENTICATE", "Proxy-Authorization", "te", "Trailers",
                "Transfer-Encoding", "upgrade")) {
            assertFalse(name, MediaSupport.isEndToEndHeader(name))
        }
        assertTrue(MediaSupport.isEndToEndHeader("Content-Type"))

        val response = Response2(
            Response.Builder().request(Request.Builder().url("http://localhost/").build()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").header("ETag", "v1").body("cached".toResponseBody()).build(),
        )
        // The copy keeps the status code and the ETag header but has no body. The original keeps
        // its body, which string() then reads once.
        val stripped = MediaSupport.stripResponseBody(response)
        assertNull(stripped.h)
        assertEquals(200, stripped.response.code)
        assertEquals("v1", stripped.response.header("ETag"))
        assertEquals("cached", response.h!!.string())
        // A null response gives null, not an exception.
        assertNull(MediaSupport.stripResponseBody(null))
    }
}
