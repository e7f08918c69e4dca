// Stand-in for a renamed media-player internal: which decoders a secure playback needs (CalendarHelper implements it).
package h6;

public interface DecoderPolicy {
    boolean requiresSecureDecoder(String feature, android.media.MediaCodecInfo.CodecCapabilities capabilities);
    boolean supportsSecureAvc(String feature, String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities);
    boolean secureDecodersExplicit();
}
