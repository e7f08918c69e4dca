// Stand-ins for navigation's destination and back-stack entry (Navigation internals) named by
// MultiActionFunction kind 1, and the pieces of a navigate call (options, animations, pop-up, the
// navigator's state) that RequestConfigFunction kinds 2-3 name; the options a builder makes
// (app/util2/AdLog.buildOptions).
package navigation

import android.os.Bundle

open class NavDestination(val route: String) {
    /** The graph that holds it, null for the root. */
    var parent: NavGraph? = null
    val impl = Impl(route.hashCode())

    /** The arguments with this destination's defaults under them. */
    fun withDefaultArguments(args: Bundle?): Bundle = Bundle().apply { args?.let(::putAll) }

    class Impl(val id: Int)
}

/** A graph of destinations that starts at startDestination. */
class NavGraph(route: String) : NavDestination(route) {
    var startDestination: NavDestination? = null
}

class BackStackEntry(val destination: NavDestination) {
    val state = State()

    /** The entry's saved arguments. */
    class State {
        var args: Bundle? = null

        fun arguments(): Bundle? = args
    }
}

/**
 * Holds only enter and exit; Navigation's AnimBuilder also has popEnter and popExit.
 */
class NavAnimOptions {
    var enter = -1
    var exit = -1
}

/**
 * Only inclusive; Navigation's PopUpToBuilder also has saveState.
 */
class PopUpBuilder {
    var inclusive = false
}

class NavOptionsBuilder {
    val options = Options()
    val draft = Options()
    var popUpToId = -1
    var inclusive = false
    var launchSingleTop = false
    var restoreState = false
    var saveState = false

    /** The animations of a navigate call. */
    class Options {
        var singleTop = false
        var restoreState = false
        var popUpToId = -1
        var popUpToInclusive = false
        var popUpToSaveState = false
        var enterAnim = -1
        var exitAnim = -1
        var popEnterAnim = -1
        var popExitAnim = -1
    }
}

class NavigatorOptions

class NavOptions(
    val singleTop: Boolean, val restoreState: Boolean, val popUpToId: Int, val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean, val enterAnim: Int, val exitAnim: Int, val popEnterAnim: Int, val popExitAnim: Int
)

/** A navigator and its controller's current destination and graph. */
class NavArgs(val navigator: Controller) {
    class Controller(private val graph: NavGraph) {
        var current: NavDestination? = null

        fun graph(): NavGraph = graph

        fun currentDestination(): NavDestination? = current
    }
}

/** A navigator's state: navigate picks the destination an entry goes to, state() makes entries. */
open class NavigatorState {
    open fun navigate(destination: NavDestination, args: Bundle?, options: NavigatorOptions?): NavDestination? = destination

    fun state(): NavigatorState = this

    fun createBackStackEntry(destination: NavDestination, args: Bundle?): BackStackEntry =
        BackStackEntry(destination).apply { state.args = args }
}
