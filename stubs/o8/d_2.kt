// Stand-in for the second player copy's renamed Ogg seeker (copy "f8"), named by app/media/CodecAdapterFactory
// (its createSeekMap carries the suffix the obfuscating build gave it).
package o8

interface d_2 {
    fun createSeekMap_2(): f8.u_2

    fun c(input: f8.l_2): Long

    fun startSeek(position: Long)
}
