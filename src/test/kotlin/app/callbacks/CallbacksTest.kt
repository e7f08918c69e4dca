/*
 * Tests SortComparator's ordering kinds and TouchDispatcher's double-tap detection from lifted
 * touches.
 */
package app.callbacks

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    @Test
    fun sortKindsOrderRectsByAreaDescendingAndPutMinusOneFirst() {
        val rects = listOf(Rect(0, 0, 1, 1), Rect(0, 0, 3, 3), Rect(0, 0, 2, 2))
        // Kind 3 compares width times height, largest first, so areas 1, 9 and 4 become 9, 4 and
        // 1.
        assertEquals(listOf(9, 4, 1), rects.sortedWith(SortComparator(3)).map { it.width() * it.height() })
        // Kind 23 puts -1 values first and sorts the rest ascending: 7, -1, 2, -1 becomes -1, -1,
        // 2, 7.
        assertEquals(listOf(-1, -1, 2, 7), listOf(7, -1, 2, -1).sortedWith(SortComparator(23)))
    }

    @Test
    fun twoLiftsWithin300MsAreADoubleTap() {
        val detector = xa.j()
        val touch = TouchDispatcher(detector, 4)
        val view = View(RuntimeEnvironment.getApplication())
        val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)
        touch.onTouch(view, up)
        // Both lifts happen at the same test time, well within the 300 ms window, so they pair
        // into one double tap.
        touch.onTouch(view, up)
        assertEquals(1, detector.doubleTaps)
        // A lift long after the last one starts over.
        detector.o = SystemClock.uptimeMillis() - 1_000
        touch.onTouch(view, up)
        assertEquals(1, detector.doubleTaps)
    }
}
