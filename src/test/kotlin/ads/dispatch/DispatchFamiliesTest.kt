/*
 * Checks three separate dispatch paths under Robolectric, each by driving one object and asserting
 * what it leaves behind. The first covers how a call exchange handles stream resets. The second
 * covers the callback an event scheduler gives for a registered and an unregistered backend. The
 * third covers a download progress listener that forwards to a handler on the main looper, so that
 * test idles the looper before asserting.
 */
package ads.dispatch

import android.os.Handler
import android.os.Looper
import android.os.Message
import connection.ConnectionFinder
import connection.HttpCall
import connection.HttpConnection
import download.DownloadJob
import download.DownloadRunner
import multiplex.ErrorCode
import multiplex.StreamResetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchFamiliesTest {
    @Test
    fun aRefusedStreamIsToleratedOnceWhileOtherResetsMarkTheConnectionAtOnce() {
        val connection = HttpConnection(null)
        // A minimal codec whose one meaningful member is the connection, so the exchange's failure
        // tracking has a connection to mark.
        val codec = object : codec.ExchangeCodec {
            override val connection = connection
            override fun createRequestBody(request: http.Request, contentLength: Long) = object : streams.Sink {}
            override fun reportedContentLength(response: li.Response2) = 0L
            override fun openResponseBodySource(response: li.Response2) = null
            override fun readResponseHeaders(expectTrailers: Boolean) = null
        }
        val finder = ConnectionFinder()
        val exchange = CallExchange(HttpCall(null), finder, codec)
        // The first refused stream leaves the connection open for new exchanges and the second
        // marks it. Only the marking counts toward connection.failureCount (1), while the finder
        // counts both failures (2).
        exchange.trackFailure(StreamResetException(ErrorCode.REFUSED_STREAM))
        assertFalse(connection.noNewExchanges)
        exchange.trackFailure(StreamResetException(ErrorCode.REFUSED_STREAM))
        assertTrue(connection.noNewExchanges)
        assertEquals(1, connection.failureCount)
        assertEquals(2, finder.failures)
    }

    @Test
    fun aScheduledTransportEventTellsItsCallbackHowSchedulingEnded() {
        val stored = ArrayList<grouptasks.GroupTask>()
        val scheduler = eventscheduling.EventScheduler().apply {
            guard = eventstore.EventStore { stored += it }
            // The "cct" backend is registered with a lambda that returns its argument; "none" is
            // never registered.
            backendRegistry["cct"] = backendimpl.BackendAdapter { it }
        }
        val heard = ArrayList<Exception?>()
        fun schedule(backend: String) = com.mbridge.msdk.config.manager.b_2(
            scheduler, transportcore.BannerAdHolder().apply { backendName = backend },
            schedulecallbacks.ScheduleCallback { heard += it }, transportcore.TransportEvent(),
        ).run()

        // Scheduling on "cct" stores one event and reports null. Scheduling on "none" stores
        // nothing and reports an IllegalArgumentException that names the backend.
        schedule("cct")
        schedule("none")
        assertEquals(1, stored.size)
        assertEquals(null, heard[0])
        assertEquals("Transport backend 'none' is not registered", (heard[1] as IllegalArgumentException).message)
    }

    @Test
    fun downloadProgressIsKeptAndANewLengthReachesTheHandlerSplitInTwoInts() {
        val messages = ArrayList<Message>()
        val job = DownloadJob().apply {
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    messages += Message.obtain(msg)
                }
            }
        }
        val progress = GroupItem(DownloadRunner().apply { download = job }, 0)
        // Both calls pass length 0x1_0000_0002, whose high and low 32-bit halves are 1 and 2. Only
        // the first call, where the length is new, posts a message, carrying those halves as arg1
        // and arg2. In the second call the progress equals the length, giving 100 percent.
        progress.onProgress(0x1_0000_0002L, 0x8000_0001L)
        progress.onProgress(0x1_0000_0002L, 0x1_0000_0002L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(100f, job.progress.percentDownloaded, 0f)
        assertEquals(1, messages.size)
        assertEquals(listOf(10, 1, 2), messages[0].let { listOf(it.what, it.arg1, it.arg2) })
    }
}
