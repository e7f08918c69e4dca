// Stand-in for the bundled media player's renamed Ogg seeker (copy "s2"), named by app/media/CodecAdapterFactory.
package n3

interface g_2 {
    fun createSeekMap(): s2.v_2

    fun a(input: s2.l_2): Long

    fun startSeek(position: Long)
}
