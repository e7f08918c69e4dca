// Stand-in for a renamed media-player internal: a warning about a chunk id.
package logs;

import android.util.Log;

public final class ChunkLogger {
    public static void warn(int id, String message, String tag) {
        Log.w(tag, message + id);
    }
}
