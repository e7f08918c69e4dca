// Stand-in for a renamed media-player internal: malformed media data.
package parsing;

import java.io.IOException;

/**
 * ExoPlayer also records contentIsMalformed and dataType; not here.
 */
public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException createMalformed(Throwable cause, String message) {
        return new ParserException(message, cause);
    }

    public static ParserException createMalformedContainer(String message) {
        return new ParserException(message, null);
    }
}
