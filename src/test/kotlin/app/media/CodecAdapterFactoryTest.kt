/*
 * Tests that CodecAdapterFactory kind 15 builds an asynchronous adapter over a started codec,
 * using Robolectric's codec shadow, and logs the track type it chose.
 */
package app.media

import android.media.MediaFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CodecAdapterFactoryTest {
    @Test
    fun onApi31AndUpKind15MakesAnAsyncAdapterOverAStartedCodecOfTheGivenName() {
        val info = r8.l_2().apply { a = "c2.test.avc.decoder" }
        val format = r1.q_2().apply { m = "video/avc" }
        val mediaFormat = MediaFormat.createVideoFormat("video/avc", 320, 240)

        // The adapter's codec is created by the name in the codec info and configured with the
        // given MediaFormat.
        val adapter = CodecAdapterFactory(15).f(r8.g_2(info, mediaFormat, format, null, null))

        val codec = adapter.codec
        assertEquals("c2.test.avc.decoder", codec.name)
        assertEquals(320, codec.inputFormat.getInteger(MediaFormat.KEY_WIDTH))
        assertEquals(
            listOf("Creating an asynchronous MediaCodec adapter for track type video"),
            ShadowLog.getLogsForTag("DMCodecAdapterFactory").map { it.msg },
        )
        // Releasing the codec frees the shadow codec, so it does not outlive the test.
        codec.release()
    }
}
