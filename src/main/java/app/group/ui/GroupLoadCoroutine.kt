/*
 * Loads either the groups table or the premiumGroups table from Supabase, sorts the rows, and
 * passes them with the locally saved list to the fragment's display method. Mode 0 selects regular
 * groups and any other value selects premium ones. Every exception, including a failed request or
 * decode, is swallowed, so nothing is shown on failure.
 */
package app.group.ui

import com.pro.best.active.group.app.ChatHomeFragment
import io.github.jan.supabase.postgrest.from

suspend fun ChatHomeFragment.loadGroupList(mode: Int) {
    when (mode) {
        0 -> {
            try {
                val dbGroups = loadSavedGroups()
                // Fixed to the all-groups value, so the filter below never runs and every group is
                // kept.
                val selectedCategory = "All Online Communities & Networking Groups"
                var groups = AppSupabase.client.from("groups").select().decodeList<GroupItem>()
                // The list is only narrowed when a specific category is selected
                if (selectedCategory != "All Online Communities & Networking Groups") {
                    groups = groups.filter { it.category == selectedCategory }
                }
                val sortedGroups = groups.sortedWith(androidx.recyclerview.widget.r_2(6))
                showGroups(requireContext(), sortedGroups, dbGroups)
            } catch (e: Exception) {}
        }
        else -> {
            try {
                val dbPremiumGroups = loadSavedPremiumGroups()
                val premiumGroups = AppSupabase.client.from("premiumGroups").select().decodeList<PremiumGroupItem>().sortedWith(androidx.recyclerview.widget.r_2(7))
                // requireContext throws when the fragment is detached, and the catch swallows
                // that, so the premium list is then not shown.
                requireContext()
                showPremiumGroups(premiumGroups, dbPremiumGroups)
            } catch (_: Exception) {}
        }
    }
}
