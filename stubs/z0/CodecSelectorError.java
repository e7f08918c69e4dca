// Stand-in for a renamed media-player internal: a failed codec query.
package z0;

public class CodecSelectorError extends Exception {
    public CodecSelectorError(String message) {
        super(message);
    }
}
