// Stand-in for the bundled media player's renamed MIME-type helper, named by app/media/CodecAdapterFactory: the
// track type of a MIME type (1 audio, 2 video, 3 text, 4 image, -1 unknown).
package t9;

public final class n_2 {
    private n_2() {}

    public static int f(String mimeType) {
        if (mimeType == null) return -1;
        // Only these prefixes count here; the player's helper also types many application/ MIME
        // types, such as captions and metadata.
        if (mimeType.startsWith("audio/")) return 1;
        if (mimeType.startsWith("video/")) return 2;
        if (mimeType.startsWith("text/")) return 3;
        if (mimeType.startsWith("image/")) return 4;
        return -1;
    }
}
