// Stand-in for a renamed I/O-library internal: a digest of bytes, as Base64.
package parsing;

import android.util.Base64;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Hashing {
    private final byte[] bytes;

    private Hashing(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Hashing wrap(byte[] bytes) {
        return new Hashing(bytes);
    }

    public Hashing digest(String algorithm) {
        try {
            return new Hashing(MessageDigest.getInstance(algorithm).digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    public String base64() {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
