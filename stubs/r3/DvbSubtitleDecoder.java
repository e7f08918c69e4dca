// Stand-in for the bundled media player's DVB subtitle decoder, named by media/codec/MediaSupport.createDecoder:
// it decodes nothing.
package r3;

import java.util.List;

public class DvbSubtitleDecoder implements p3.SubtitleDecoder {
    public final List<byte[]> initializationData;

    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
