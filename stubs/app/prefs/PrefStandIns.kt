// Stand-ins for the preferences store's value types (DataStore internals) named by
// GroupJoinCoroutine: a key, a snapshot of values, and an edit posted to the store.
package app.prefs

class PrefKey(val name: String)

class PrefsSnapshot(val values: Map<PrefKey, Any?>)

/** An edit of the store; [transform] maps the current snapshot to the new one. */
class EditAction(val transform: Any?, val completion: Any?, val kind: Int)
