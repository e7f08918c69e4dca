/*
 * Fetches every groups row, keeps those in the given category, sorts them by membersCount
 * descending and passes them with the saved prefs to showGroups; any exception silently skips
 * display.
 */
package app.group.ui

import com.pro.best.active.group.app.GroupsActivity

class GroupsFilterLoader(
    private val activity: GroupsActivity,
    private val category: String
) {
    suspend fun load() {
        try {
            val pref = activity.loadGroupPrefs()
            val allGroups = AppSupabase.postgrest["groups"]
                .select()
                .decodeList<GroupItem>()

            // Only the exact string "All Groups" keeps every row unfiltered.
            val filtered = if (category == "All Groups") allGroups else
                allGroups.filter { it.category == category }

            val sorted = filtered.sortedByDescending { it.membersCount }

            activity.showGroups(activity, sorted, pref)

        } catch (e: Exception) {
            // Errors are ignored
        }
    }
}
