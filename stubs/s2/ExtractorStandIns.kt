// Stand-ins for the bundled media player's renamed extractor API (copy "s2"), named by app/media/CodecAdapterFactory
// and media/codec/MediaSupport: the extractor output, its seek map and track output, an input, and the mp4-vtt
// subtitle decoder. Plain: nothing is parsed.
package s2

/** The extractor output (renamed ExtractorOutput): track, endTracks, seekMap. */
interface m_2 {
    fun track(id: Int, type: Int): b0_2

    fun endTracks()

    fun e(seekMap: v_2)
}

/** A seek map. */
interface v_2

/** A seek map over a stream of the given duration that cannot seek. */
class o_2(@JvmField val durationUs: Long) : v_2

/** A track output. */
interface b0_2

/** An extractor input. */
interface l_2

/** The same extractor API under the names media/codec/MediaSupport uses. */
interface SeekMap

interface TrackOutput

/** A track output that takes and drops everything. */
class DefaultTrackOutput : TrackOutput

interface ExtractorHost

interface ExtractorSupport {
    fun track(id: Int, type: Int): TrackOutput

    fun endTracks()

    fun onFormatChanged(seekMap: SeekMap)
}

/** The mp4-vtt subtitle decoder. */
class Mp4Parser(@JvmField val kind: Int) : p3.SubtitleDecoder
