// Stand-ins for renamed library callback interfaces, named by app/media/CodecAdapterFactory (m_2, a marker) and
// media/codec/MediaSupport (an ad's load and start callbacks, a flush, an event).
package n6

interface m_2

/** What a start callback starts. */
interface BannerAdHolder {
    fun onStart()
}

interface LoadSupport {
    fun onLoad(ad: BannerAdHolder)

    fun start(ad: BannerAdHolder)
}

interface ReadSupport {
    fun flush()
}

interface TrackSupport {
    fun onEvent(event: Int, data: Any?)
}
