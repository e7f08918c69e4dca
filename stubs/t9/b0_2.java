// Stand-in for the second player copy's integer helpers (renamed media-player internal), named by app/dispatch/TaskDispatcher
// and SortComparator kind 1 (a, its "unset" value).
package t9;

public class b0_2 {
    /** The device's SDK level (app/media/CodecAdapterFactory). */
    public static final int a = android.os.Build.VERSION.SDK_INT;

    /** A track type's name, for logs (app/media/CodecAdapterFactory). */
    public static String w(int trackType) {
        // Types 6 and -1 give "?" here, while the player's own helper names them camera motion and
        // unknown.
        switch (trackType) {
            case 0: return "default";
            case 1: return "audio";
            case 2: return "video";
            case 3: return "text";
            case 4: return "image";
            case 5: return "metadata";
            case -2: return "none";
            default: return "?";
        }
    }

    /** The quotient rounded up. */
    public static int f(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
