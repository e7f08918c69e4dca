// Stand-in for a string-set cache over the preferences store (a heartbeat-style store internal),
// named by MultiActionFunction kind 0, DispatchFunction kind 0 and TimedCallback: which set holds a value,
// removing it from there, and the day a time falls on.
package app.calendar

import prefs.PrefKey
import prefs.PrefStore

class LruSetCache {
    fun findKey(store: PrefStore, value: String): PrefKey? =
        store.asMap().entries.firstOrNull { (it.value as? Set<*>)?.contains(value) == true }?.key

    fun removeValue(store: PrefStore, value: String) {
        val key = findKey(store, value) ?: return
        store[key] = (store.asMap()[key] as Set<*>) - value
    }

    /** The day of time as its set value (DispatchFunction kind 0 keeps only today's). */
    fun formatTime(time: Long): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(time))

    companion object {
        val lastValueKey = PrefKey("last-used-date")
        val countKey = PrefKey("fire-count")

        /** The key of the last fire time (TimedCallback kind 0). */
        @JvmField
        val TIME_KEY = PrefKey("fire-global")
    }
}
