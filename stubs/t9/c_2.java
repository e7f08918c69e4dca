// Stand-in for the bundled media player's renamed trace and log helpers, named by app/media/CodecAdapterFactory:
// b and q begin and end a trace section (handed on to android.os.Trace), u logs at info level.
package t9;

import android.os.Trace;
import android.util.Log;

public final class c_2 {
    private c_2() {}

    public static void b(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void q() {
        Trace.endSection();
    }

    public static void u(String tag, String message) {
        Log.i(tag, message);
    }
}
