// Stand-in for a renamed media-player internal: a byte array read as big-endian values.
package bytes;

public class ParsableByteData {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteData() {
        this(new byte[0]);
    }

    public ParsableByteData(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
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

    /** Replaces the data with the bytes, read from the start. */
    public void reset(byte[] bytes, int limit) {
        data = bytes;
        this.limit = limit;
        position = 0;
    }
}
