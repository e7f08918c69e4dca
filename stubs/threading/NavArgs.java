// Stand-in for a renamed AndroidX internal: asserts the main thread.
package threading;

import android.os.Looper;

public final class NavArgs {
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Not on the main thread");
    }
}
