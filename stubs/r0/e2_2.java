// Stand-in for androidx core's renamed WindowInsetsControllerCompat implementation for API 26-29, named by
// app/compat/TypedHolder kind 8.
package r0;

import android.view.Window;

public class e2_2 extends d2_2 {
    public e2_2(Window window, i.u_2 controller, int kind) {
        super(window, controller, kind);
    }
}
