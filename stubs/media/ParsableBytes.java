// Stand-in for a renamed media-player internal: a fixed-size byte array read as values.
package media;

public class ParsableBytes {
    public final byte[] data;
    private int position;

    public ParsableBytes(int size) {
        data = new byte[size];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    /** Reads a little-endian unsigned int. */
    public long readLittleEndianUnsignedInt() {
        long value = (data[position] & 0xFFL) | (data[position + 1] & 0xFFL) << 8
                | (data[position + 2] & 0xFFL) << 16 | (data[position + 3] & 0xFFL) << 24;
        position += 4;
        return value;
    }
}
