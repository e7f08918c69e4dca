// Stand-in for a renamed library internal: a readable byte source.
package adcontent;

import java.io.IOException;
import java.io.InputStream;

public abstract class ByteSource extends InputStream {
    @Override
    public abstract int read(byte[] buffer, int offset, int length) throws IOException;
}
