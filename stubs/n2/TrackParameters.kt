// Stand-ins for the bundled media player's track selection parameters and their builder (renamed
// ExoPlayer internals) named by app/tasks/ClickHandler kind 0: overrides per track group, and the
// track types turned off.
package n2

import r1.s0_2
import r1.t0_2

class j(builder: i_2) {
    val overrides: Map<s0_2, t0_2> = HashMap(builder.q)
    val disabledTypes: Set<Int> = HashSet(builder.disabledTypes)
    // The viewport the video tracks are fitted to (unbounded by default) and whether it may rotate.
    @JvmField val e = Int.MAX_VALUE
    /**
     * The viewport is fixed here; ExoPlayer's parameters take it from their builder.
     */
    @JvmField val f = Int.MAX_VALUE
    @JvmField val g = true

    constructor() : this(i_2())
}

class i_2() {
    @JvmField
    val q = HashMap<s0_2, t0_2>()
    val disabledTypes = HashSet<Int>()

    constructor(parameters: j) : this() {
        q.putAll(parameters.overrides)
        disabledTypes.addAll(parameters.disabledTypes)
    }

    /** Drops the overrides of one track type. */
    fun a(type: Int) {
        q.keys.removeAll { it.c == type }
    }

    /** Turns one track type back on. */
    fun e(type: Int) {
        disabledTypes.remove(type)
    }
}
