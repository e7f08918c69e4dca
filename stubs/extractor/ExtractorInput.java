// Stand-in for a renamed media-player internal: the input a media extractor reads from.
package extractor;

import java.io.IOException;

public interface ExtractorInput {
    void peekFully(byte[] target, int offset, int length) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    void skipFully(int length) throws IOException;
}
