// Stand-in for the bundled media player's renamed subtitle-parser factory, named by app/media/CodecAdapterFactory.
package p3

interface j {
    fun l(format: r1.q_2): Boolean

    fun p(format: r1.q_2): l_2

    fun o(format: r1.q_2): Int
}

/** A subtitle parser. */
interface l_2
