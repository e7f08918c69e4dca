// Stand-in for a renamed media-player internal: reads bits of a byte array, most significant first.
package extractor;

public class BitReader {
    private final byte[] data;
    private final int limit;
    /** The position in bits. */
    public int position;

    public BitReader(byte[] data, int offset, int limit, int unused) {
        this.data = data;
        this.limit = limit;
        this.position = offset * 8;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bytePos = position >> 3;
            int bit = bytePos < limit ? (data[bytePos] >> (7 - (position & 7))) & 1 : 0;
            value = (value << 1) | bit;
            position++;
        }
        return value;
    }
}
