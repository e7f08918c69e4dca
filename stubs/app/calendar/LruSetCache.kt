// Stand-in for a string-set cache over the preferences store (a heartbeat-style store internal),
// named by MultiActionFunction kind 0: which set holds a value, and removing it from there.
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

    companion object {
        val lastValueKey = PrefKey("last-used-date")
        val countKey = PrefKey("fire-count")
    }
}
