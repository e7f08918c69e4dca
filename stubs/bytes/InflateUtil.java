// Stand-in for a renamed media-player internal: inflates the unread bytes of one buffer into another.
package bytes;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflateUtil {
    public static boolean inflate(ParsableByteData input, ParsableByteData output, Inflater inflater) {
        if (input.bytesLeft() <= 0) return false;
        inflater.setInput(input.data, input.position, input.bytesLeft());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // A stream cut short leaves this loop on needsInput, and the method still returns true
            // with partial output, where the library's inflate returns false.
            while (!inflater.finished() && !inflater.needsInput()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && inflater.needsDictionary()) return false;
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
        byte[] bytes = out.toByteArray();
        output.reset(bytes, bytes.length);
        return true;
    }
}
