// Stand-in for a renamed WorkManager internal: its logger.
package androidx.work;

import android.util.Log;

public class r_2 {
    private static final r_2 INSTANCE = new r_2();

    public static r_2 c() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
