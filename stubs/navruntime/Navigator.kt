// Stand-in for a navigator's state (Navigation internal) named by MultiActionFunction kind 1: the
// entries it has added.
package navruntime

import android.os.Bundle
import navigation.BackStackEntry
import navigation.NavDestination

class Navigator {
    val entries = mutableListOf<BackStackEntry>()

    fun addEntry(destination: NavDestination, args: Bundle?, entry: BackStackEntry, extras: List<Any?>) {
        entries += entry
    }
}
