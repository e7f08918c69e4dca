// Stand-in for the bundled media player's TTML subtitle decoder, named by media/codec/MediaSupport.createDecoder:
// it decodes nothing.
package v3;

public class TtmlDecoder implements p3.SubtitleDecoder {
}
