// Stand-in for a renamed media-player internal: the header of a RIFF chunk (id and size).
package wav;

import extractor.ExtractorInput;
import java.io.IOException;
import media.ParsableBytes;

public class ChunkHeader {
    public final int id;
    public final long size;

    public ChunkHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }

    public static ChunkHeader read(ExtractorInput input, ParsableBytes scratch) throws IOException {
        input.peekFully(scratch.data, 0, 8);
        scratch.setPosition(0);
        int id = scratch.readInt();
        long size = scratch.readLittleEndianUnsignedInt();
        return new ChunkHeader(id, size);
    }
}
