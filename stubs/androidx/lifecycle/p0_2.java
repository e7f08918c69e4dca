// Stand-in for a renamed androidx internal: a new surface transaction.
package androidx.lifecycle;

import android.view.SurfaceControl;

public class p0_2 {
    public static SurfaceControl.Transaction e() {
        return new SurfaceControl.Transaction();
    }
}
