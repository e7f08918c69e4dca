// Stand-in for a preferences storage over a data store (DataStore internals) named by
// GroupJoinCoroutine: an edit flag per thread, the current data, and updates.
package app.storage

import app.prefs.EditAction
import kotlinx.coroutines.flow.Flow

class PreferenceStorage(val dataStore: Store) {
    val editing: ThreadLocal<Boolean> = ThreadLocal()

    interface Store {
        val data: Flow<Any?>
        suspend fun update(action: EditAction): Any?
    }
}
