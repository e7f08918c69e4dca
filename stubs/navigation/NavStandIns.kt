// Stand-ins for navigation's destination and back-stack entry (Navigation internals) named by
// MultiActionFunction kind 1.
package navigation

class NavDestination(val route: String)

class BackStackEntry(val destination: NavDestination)
