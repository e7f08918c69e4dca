// Stand-ins for renamed media-player internals (named by app/wrapper/MultiPurposeHolder, getFormatSupport): a track's format and the MIME helper.
package app.media

class TrackFormat(@JvmField val sampleMimeType: String?)

object MimeTypeUtil {
    @JvmStatic
    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true
}
