// Stand-in for a renamed media-player internal: a warning with a numeric code.
package logging;

import android.util.Log;

public final class LogUtil {
    public static void warnWithCode(int code, String message, String tag) {
        Log.w(tag, message + code);
    }
}
