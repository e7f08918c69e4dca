// Stand-in for a renamed Navigation internal (merged lambdas by kind) that RequestConfigFunction kind 2
// names: 7 steps to a destination's parent graph, 8 to a graph's start destination; the option
// builders (4 animations, 5 pop-up) leave their defaults.
package navfunctions

import navigation.NavDestination
import navigation.NavGraph

class NavFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        7 -> (value as NavDestination).parent
        8 -> (value as? NavGraph)?.startDestination
        else -> Unit
    }
}
