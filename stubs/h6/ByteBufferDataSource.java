// Stand-in for a renamed image-loader internal: a media data source over a byte buffer.
package h6;

import java.nio.ByteBuffer;

public class ByteBufferDataSource extends android.media.MediaDataSource {
    private final ByteBuffer buffer;
    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }
    @Override
    public int readAt(long position, byte[] bytes, int offset, int size) {
        if (position >= buffer.limit()) return -1;
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        int count = Math.min(size, view.remaining());
        view.get(bytes, offset, count);
        return count;
    }
    @Override
    public long getSize() {
        return buffer.limit();
    }
    @Override
    public void close() {
    }
}
