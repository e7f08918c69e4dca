// Stand-ins for the bundled media player's subtitle decoder and its factory, named by media/codec/MediaSupport.
package p3

interface SubtitleDecoder

/** The subtitle decoder factory: which formats it decodes, their caption type, and a decoder for one. */
interface Marker {
    fun isTextMimeType(format: r1.Format): Boolean

    fun getCaptionType(format: r1.Format): Int

    fun createDecoder(format: r1.Format): SubtitleDecoder
}
