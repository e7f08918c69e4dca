// Stand-in for the renamed Handler subclass the ad SDK posts its timers on (obfuscated name kept).
package androidx.loader.content;

import android.os.Handler;
import android.os.Looper;

public class j extends Handler {
    public j(Looper looper) {
        super(looper);
    }
}
