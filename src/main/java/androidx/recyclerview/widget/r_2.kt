/*
 * Sorts the home lists' rows by member count, descending; kind picks the row class.
 */
package androidx.recyclerview.widget

import app.group.ui.Group
import app.group.ui.PremiumGroupData

/** The home tab's list orders: kind 6 groups, kind 7 premium groups, each by members count, largest first. */
class r_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // Comparing b to a reverses the order, so 900 members sort before 40.
        6 -> (b as Group).membersCount.compareTo((a as Group).membersCount)
        else -> (b as PremiumGroupData).membersCount.compareTo((a as PremiumGroupData).membersCount)
    }
}
