// Stand-in for a renamed media-player internal (its log helpers), named by app/dispatch2/DispatchRunnable.
package logging;

import android.util.Log;

public final class Logger {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
