/*
 * Tests two helpers. CalendarHelper turns an MRAID calendar event into an ACTION_INSERT intent
 * whose extras carry the title, the start time in ms and an iCalendar RRULE built from the
 * recurrence. DispatchFunction applies a per-kind action to its target: pruning a preference
 * store, or copying an app set id into DeviceInfo. Robolectric records started activities, so the
 * intent can be read back.
 */
package app.calendar

import android.app.Application
import android.content.Intent
import com.google.android.gms.appset.AppSetIdInfo
import com.velvovik.adapters.exchange.rendering.sdk.calendar.CalendarRecurrence
import com.velvovik.adapters.exchange.rendering.sdk.calendar.CalendarTime
import com.velvovik.internal.services.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PrefKey
import prefs.PrefStore
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarFunctionsTest {
    @Test
    fun anMraidCalendarEventOpensTheCalendarWithItsRecurrenceRule() {
        val app = RuntimeEnvironment.getApplication()
        val event = o.CalendarEvent().apply {
            title = "Launch"
            start = CalendarTime().apply { date = Date(1_000_000) }
            recurrence = CalendarRecurrence().apply {
                frequency = CalendarRecurrence.Frequency.WEEKLY
                interval = 2
                // Day values 1 and 5 come out as MO and FR in BYDAY.
                daysInWeek = arrayOf<Short?>(1, null, 5, 9)
                daysInMonth = arrayOf<Short?>(1, 15)
                // UNTIL is written in UTC in the form yyyyMMdd'T'HHmmss'Z'.
                until = CalendarTime().apply { date = Date(2_000_000_000_000) }
            }
        }
        CalendarHelper(0).addCalendarEvent(app, event)

        // nextStartedActivity takes the intent from Robolectric's queue, so it can be read once.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals("Launch", intent.getStringExtra("title"))
        assertEquals(1_000_000L, intent.getLongExtra("beginTime", 0))
        // Day 9 is no week day and is left out; null days are skipped.
        assertEquals("FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,FR;BYMONTHDAY=1,15;UNTIL=20330518T033320Z", intent.getStringExtra("rrule"))
    }

    @Test
    fun kindZeroKeepsOnlyTodaysValueInEachSetAndKindOneTakesTheAppSetId() {
        val cache = LruSetCache()
        // Today's entry is written in the cache's own date format, so the test matches whatever
        // day it runs.
        val today = cache.formatTime(System.currentTimeMillis())
        val store = PrefStore().apply {
            put(PrefKey("a"), setOf(today, "2001-01-01"))
            put(PrefKey("b"), setOf("2001-01-02"))
        }
        // Kind 0 drops every value not equal to today, removes key b once its set is empty, and
        // stores 1 under countKey here.
        DispatchFunction(cache, 0).invoke(store)
        assertEquals(mapOf(PrefKey("a") to setOf(today), LruSetCache.countKey to 1L), store.asMap())

        val device = DeviceInfo()
        // Kind 1 copies the id and the scope from the AppSetIdInfo into the DeviceInfo.
        DispatchFunction(device, 1).invoke(AppSetIdInfo("set-1", 2))
        assertEquals("set-1" to 2, device.appSetId to device.appSetIdScope)
    }
}
