// Stand-in for the bundled media player's renamed WebVTT decoder, named by media/codec/MediaSupport.createDecoder:
// it decodes nothing.
package r9;

public class CueParser implements p3.SubtitleDecoder {
    public final int kind;

    public CueParser(int kind) {
        this.kind = kind;
    }
}
