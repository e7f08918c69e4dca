/*
 * Tests CancelCountdown, a runnable that shows the seconds left on a Cancel button. It reposts
 * itself on its handler once a second until the count is spent, and then enables the button. The
 * count is shared with the caller through an IntRef. The test drives the paused main looper by
 * hand, so each second can be checked in turn.
 */
package app.group.ui

import android.os.Handler
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class CancelCountdownTest {

    private val button = Button(ApplicationProvider.getApplicationContext())
    private val looper = shadowOf(Looper.getMainLooper())

    private fun start(from: Int) {
        val remaining = Ref.IntRef().apply { element = from }
        val handler = Handler(Looper.getMainLooper())
        handler.post(CancelCountdown(remaining, button, handler))
        // idle runs only the first post; each repost waits until the looper clock moves forward.
        looper.idle()
    }

    @Test
    fun countsDownASecondApartThenEnablesCancel() {
        start(3)
        assertEquals("Cancel (3)", button.text.toString())
        assertFalse(button.isEnabled)
        // Each 1000 ms step runs exactly one repost, which lowers the shown count by one.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals("Cancel (2)", button.text.toString())
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals("Cancel (1)", button.text.toString())
        assertFalse(button.isEnabled)
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals("Cancel", button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun startOfZeroEnablesAtOnce() {
        // The button is disabled beforehand, so the assert proves the runnable itself enables it.
        button.isEnabled = false
        start(0)
        assertEquals("Cancel", button.text.toString())
        assertTrue(button.isEnabled)
    }
}
