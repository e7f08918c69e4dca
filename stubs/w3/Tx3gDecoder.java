// Stand-in for the bundled media player's tx3g subtitle decoder, named by media/codec/MediaSupport.createDecoder:
// it decodes nothing.
package w3;

import java.util.List;

public class Tx3gDecoder implements p3.SubtitleDecoder {
    public final List<byte[]> initializationData;

    public Tx3gDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
