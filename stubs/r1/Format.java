// Stand-in for the bundled media player's track format under the name media/codec/MediaSupport uses: its sample
// MIME type and initialization data.
package r1;

import java.util.List;

public class Format {
    public final String m;
    public final List<byte[]> p;

    public Format(String sampleMimeType, List<byte[]> initializationData) {
        this.m = sampleMimeType;
        this.p = initializationData;
    }
}
