/*
 * Exercises two building blocks. The first is an HttpRequestTask that retries a failed notice
 * after a delay. The second is a HandlerTask that wraps a Runnable for a Handler and runs it at
 * most once. The HTTP test runs against a LocalServer and waits through awaitUntil, which advances
 * the emulated clock that the retry delay is measured on.
 */
package com.velvovik.internal

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.velvovik.internal.http.HttpRequestTask
import com.velvovik.internal.threads.HandlerTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpAndThreadsTest {
    @Before
    fun setUp() {
        startServices()
    }

    @Test
    fun aFailedNoticeIsRetriedAfterTwoSecondsWithAGrowingDelay() {
        val hits = AtomicInteger()
        val finished = Collections.synchronizedList(ArrayList<String>())
        // The handler counts every request, so the assertions below can tell the first attempt
        // from the retry.
        LocalServer { exchange, _ ->
            // The first request ends without an answer, which the client reads as an I/O failure.
            if (hits.incrementAndGet() == 1) {
                exchange.close()
                throw IllegalStateException("dropped")
            }
            200 to ""
        }.use { server ->
            val task = HttpRequestTask(server.url + "/track", HttpRequestTask.Listener { finished.add(it) })
            val start = SystemClock.uptimeMillis()
            task.run()
            awaitUntil(8000) { finished.isNotEmpty() }

            assertEquals(listOf(server.url + "/track"), finished)
            assertEquals(2, hits.get())
            // Uptime is on Robolectric's emulated clock, which awaitUntil moves on 10 ms per
            // round, so this shows the retry waited at least 2000 ms of it.
            assertTrue(SystemClock.uptimeMillis() - start >= 2000)
            // After the one retry, the delay kept for a next attempt has grown to 8000 ms.
            assertEquals(8000, task.retryDelayMs)
        }
    }

    @Test
    fun aHandlerTaskRunsOnceAndNotAfterCancel() {
        val runs = AtomicInteger()
        val work = Runnable { runs.incrementAndGet() }
        val handler = Handler(Looper.getMainLooper())
        val task = HandlerTask(work, handler)
        // The task already reports itself scheduled right after construction, before it is posted.
        assertTrue(task.isScheduled())
        handler.post(task)
        shadowOf(Looper.getMainLooper()).idle()
        // Running the task a second time does nothing, so the count stays 1.
        task.run()
        assertEquals(1, runs.get())
        assertFalse(task.isScheduled())

        val cancelled = HandlerTask(work, handler)
        handler.postDelayed(work, 100)
        // The count staying 1 after 200 ms shows that cancel also removed the work posted directly
        // on the handler.
        cancelled.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        cancelled.run()
        assertEquals(1, runs.get())
        assertFalse(cancelled.isScheduled())
    }
}
