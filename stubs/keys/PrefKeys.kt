// Stand-in for the preferences key factory (DataStore internal) named by MultiActionFunction.
package keys

import prefs.PrefKey

object PrefKeys {
    fun stringSetKey(name: String) = PrefKey(name)
}
