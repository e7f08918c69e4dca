// Stand-in for a renamed media-player internal: a warning with a numeric code.
package diagnostics;

import android.util.Log;

public final class LogHelper {
    public static void warnWithCode(int code, String message, String tag) {
        Log.w(tag, message + code);
    }
}
