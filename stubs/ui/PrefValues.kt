// Stand-in for the preferences read helper (DataStore internal) named by MultiActionFunction.
package ui

import prefs.PrefKey
import prefs.PrefStore

object PrefValues {
    fun getOrDefault(store: PrefStore, key: PrefKey, default: Any?): Any? = store.asMap()[key] ?: default
}
