// Stand-ins for the bundled media player's track types (renamed ExoPlayer internals) named by the
// player case (kind 0) of app/tasks/ClickHandler.kt: a player, a track group of one type, and an
// override of a group by chosen track indices.
package r1

interface m0

class s0_2(@JvmField val c: Int) {
    // The group's formats and their count.
    @JvmField var d: Array<q_2> = emptyArray()
    @JvmField var a = 0
}

class t0_2(@JvmField val a: s0_2, @JvmField val trackIndices: List<*>)
