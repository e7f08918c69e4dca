/*
 * Tests two dispatch paths. A callable submitted through SubmittingCallable completes a
 * CallableFuture with its result or its exception. RunnableDispatcher2 kind 14 hands a SeekMap to
 * a ProgressivePeriod. The Period subclass counts startLoading calls and records listener
 * refreshes, so each test can see which branch ran.
 */
package app.dispatch

import app.compat.ExecutorWrapper
import concurrent.CallableFuture
import concurrent.FutureTaskHolder
import extractor.SeekMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import source.ProgressivePeriod
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future

@RunWith(RobolectricTestRunner::class)
class RunnableDispatcher2Test {

    private fun submit(callable: Callable<Any>): CallableFuture {
        // The holder carries the future that the submitted work completes; the test reads it back
        // afterwards.
        val holder = FutureTaskHolder().apply { future = CallableFuture() }
        val wrapper = ExecutorWrapper(Executors.newSingleThreadExecutor())
        // Any kind but 0 submits the callable as RunnableDispatcher2 kind 21.
        (SubmittingCallable(wrapper, callable, holder, 1).call() as Future<*>).get()
        return holder.future as CallableFuture
    }

    @Test
    fun aSubmittedCallableCompletesItsFutureWithItsValueOrItsError() {
        assertEquals(42, submit { 42 }.get())
        // get wraps the callable's IOException in an ExecutionException, with the original as its
        // cause.
        val error = assertThrows(ExecutionException::class.java) { submit { throw IOException("disk") }.get() }
        assertEquals("disk", error.cause!!.message)
    }

    private class Period : ProgressivePeriod() {
        var loads = 0
        val refreshed = mutableListOf<List<Any>>()

        init {
            listener = ProgressivePeriod.Listener { duration, seekable, live -> refreshed += listOf(duration, seekable, live) }
        }

        override fun startLoading() {
            loads++
        }
    }

    private fun seekMap(duration: Long) = object : SeekMap {
        override fun getDurationUs() = duration
        override fun isSeekable() = true
    }

    @Test
    fun aSeekMapMakesAStreamOfUnknownLengthLiveAndStartsLoadingOnlyBeforePrepared() {
        // This is Long.MIN_VALUE + 1. A seek map reporting this duration makes the period live, as
        // the asserts below show.
        val unset = -9223372036854775807L
        val live = Period()
        val map = seekMap(unset)
        // The period is not yet prepared, so receiving the seek map starts loading once.
        RunnableDispatcher2(14, live, map).run()
        assertSame(map, live.seekMap)
        assertTrue(live.isLive)
        assertEquals(7, live.dataType)
        assertEquals(1, live.loads)

        // Stream metadata present: seeking is off; a prepared period only reports its source info.
        val prepared = Period().apply { this.prepared = true; lengthKnown = true; streamMetadata = Any() }
        RunnableDispatcher2(14, prepared, seekMap(5_000)).run()
        assertFalse(prepared.seekMap.isSeekable)
        assertEquals(5_000L, prepared.durationUs)
        assertEquals(1, prepared.dataType)
        // A prepared period never calls startLoading again; it only refreshes its listener.
        assertEquals(0, prepared.loads)
        assertEquals(listOf(listOf<Any>(5_000L, true, false)), prepared.refreshed)
    }
}
