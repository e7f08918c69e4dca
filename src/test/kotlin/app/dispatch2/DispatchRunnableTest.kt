/*
 * Tests two DispatchRunnable kinds. Kind 2 counts a CountdownTask down by one on each run. Kind 18
 * rethrows a stored throwable, keeping OutOfMemoryError as its own type and wrapping anything
 * else. Countdown counts its release calls and still runs the base release.
 */
package app.dispatch2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tasks.CountdownTask

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {

    private class Countdown(count: Long) : CountdownTask(count) {
        var releases = 0

        override fun release() {
            releases++
            super.release()
        }
    }

    @Test
    fun aCountdownReleasesAtZeroOnceAndFailsWhenCountedPastIt() {
        val task = Countdown(2)
        // Starting from 2, the first run leaves 1, so nothing is released yet.
        DispatchRunnable(task, 2).run()
        assertEquals(0, task.releases)
        DispatchRunnable(task, 2).run()
        // The second run reaches 0 and releases. The third changes nothing: there is no second
        // release and no failure.
        DispatchRunnable(task, 2).run()
        assertEquals(1, task.releases)
        assertNull(task.failure)

        val overrun = Countdown(0)
        // Counting down a task that starts at 0 records an IllegalStateException instead of
        // releasing.
        DispatchRunnable(overrun, 2).run()
        assertEquals(0, overrun.releases)
        assertTrue(overrun.failure is IllegalStateException)
    }

    @Test
    fun aPanicRethrowsOutOfMemoryAsItsOwnKindAndWrapsAnythingElse() {
        val oom = OutOfMemoryError()
        // The thrown OutOfMemoryError is a new one whose cause is the original.
        val error = assertThrows(OutOfMemoryError::class.java) { DispatchRunnable(oom, 18).run() }
        assertSame(oom, error.cause)
        val cause = IllegalArgumentException()
        // Any other throwable leaves as a RuntimeException with a fixed internal-error message and
        // the original as its cause.
        val wrapped = assertThrows(RuntimeException::class.java) { DispatchRunnable(cause, 18).run() }
        assertEquals("Internal error in Cloud Firestore (26.0.2).", wrapped.message)
        assertSame(cause, wrapped.cause)
    }
}
