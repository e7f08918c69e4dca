// Stand-in for a renamed media-player internal: its log.
package media;

import android.util.Log;

public final class MediaLog {
    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
