// Stand-in for a renamed Firebase transport internal (its log helpers), named by app/dispatch/ResultDispatcher.
package a;

import android.util.Log;

public class a_2 {
    public static String j(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void g(String tag, String format, Object argument) {
        // Logs every time; the library's debug helper first checks Log.isLoggable for the tag.
        Log.d(j(tag), String.format(format, argument));
    }

    public static void h(String tag, String message, Throwable error) {
        Log.e(j(tag), message, error);
    }
}
