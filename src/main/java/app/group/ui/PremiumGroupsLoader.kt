/*
 * Fetches all premiumGroups rows sorted by membersCount descending and binds them, with the saved
 * premium group prefs, to the activity's premiumGroups RecyclerView through a GroupsAdapter. Any
 * exception ends the load silently.
 */
package app.group.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pro.best.active.group.app.GroupsActivity

class PremiumGroupsLoader(private val activity: GroupsActivity) {

    suspend fun load() {
        try {
            val premiumGroupsPref = activity.loadPremiumGroupPrefs()

            val groups = AppSupabase.postgrest["premiumGroups"]
                .select()
                .decodeList<PremiumGroupItem>()
                .sortedByDescending { it.membersCount }

            val rv: RecyclerView = activity.binding.premiumGroups
            // With an empty result the RecyclerView keeps whatever layout manager and adapter it
            // already had.
            if (groups.isNotEmpty()) {
                rv.layoutManager = LinearLayoutManager(activity)
                rv.adapter = GroupsAdapter(
                    activity,
                    activity,
                    groups,
                    activity.lifecycleScope,
                    premiumGroupsPref
                )
            }
        } catch (e: Exception) {
            // Errors are ignored
        }
    }
}
