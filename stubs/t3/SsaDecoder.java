// Stand-in for the bundled media player's SSA subtitle decoder, named by media/codec/MediaSupport.createDecoder:
// it decodes nothing.
package t3;

import java.util.List;

public class SsaDecoder implements p3.SubtitleDecoder {
    public final List<byte[]> initializationData;

    public SsaDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
