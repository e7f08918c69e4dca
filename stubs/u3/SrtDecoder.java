// Stand-in for the bundled media player's SubRip subtitle decoder, named by media/codec/MediaSupport.createDecoder:
// it decodes nothing.
package u3;

public class SrtDecoder implements p3.SubtitleDecoder {
}
