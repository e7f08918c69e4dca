// Stand-in for the bundled media player's base player (renamed ExoPlayer internal) named by
// app/tasks/ClickHandler kind 0: which commands it takes.
package b6

import r1.m0

open class a_2(private val commands: Set<Int>) : m0 {
    fun G(command: Int): Boolean = command in commands
}
