// Stand-in for the bundled media player's renamed codec list (MediaCodecList compat), named by
// media/codec/MediaSupport.
package n4

import android.media.MediaCodecInfo

interface CodecHelper {
    fun secureDecodersExplicit(): Boolean

    fun isSecurePlaybackSupported(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    fun requiresSecureDecoder(mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    fun getCodecCount(): Int

    fun getCodecInfoAt(index: Int): MediaCodecInfo?
}
