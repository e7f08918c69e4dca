// Stand-in for the bundled media player (renamed ExoPlayer internal) named by app/tasks/ClickHandler
// kind 0: its track selection parameters, read and replaced.
package ads.dispatch

import b6.a_2
import n2.j

class l0_2(commands: Set<Int>, private var parameters: j) : a_2(commands) {
    fun g0(): j? = parameters

    fun p0(parameters: j) {
        this.parameters = parameters
    }
}
