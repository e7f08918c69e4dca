// Stand-ins for a preferences store and its keys (DataStore preferences internals) named by the
// library cases of app/calendar/MultiActionFunction.kt: values in memory under named keys.
package prefs

data class PrefKey(val name: String)

class PrefStore {
    private val values = LinkedHashMap<PrefKey, Any?>()

    fun asMap(): Map<PrefKey, Any?> = values

    operator fun set(key: PrefKey, value: Any?) {
        values[key] = value
    }

    fun put(key: PrefKey, value: Any?) = set(key, value)

    fun remove(key: PrefKey) {
        values.remove(key)
    }
}
