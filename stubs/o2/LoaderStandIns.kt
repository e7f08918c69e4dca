// Stand-ins for the bundled media player's renamed loader API, named by app/media/CodecAdapterFactory and
// app/compat/TypedHolder: a loadable, the loader's callback and its error action.
package o2

import java.io.IOException

interface k {
    fun cancelLoad()

    fun load()
}

interface i_2 {
    fun l(loadable: k, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean)

    fun m(loadable: k, elapsedRealtimeMs: Long, loadDurationMs: Long)

    fun r(loadable: k, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): h_2
}

/** What the loader does after an error. */
class h_2(@JvmField val retry: Boolean)

/**
 * ExoPlayer's DONT_RETRY carries a type and delay, not a flag.
 */
object n_2 {
    /** Do not retry. */
    @JvmField
    val d = h_2(false)
}
