// Stand-in for androidx core's renamed WindowInsetsControllerCompat implementation, named by app/compat/TypedHolder
// kind 8: the window and soft-keyboard controller it drives; j hides the given inset types.
package r0;

import android.view.Window;

public class d2_2 {
    public final Window window;
    public final i.u_2 controller;
    public final int kind;

    public d2_2(Window window, i.u_2 controller, int kind) {
        this.window = window;
        this.controller = controller;
        this.kind = kind;
    }

    public void j(int types) {
        // Below API 30 this hides nothing; androidx sets system UI flags instead.
        if (android.os.Build.VERSION.SDK_INT >= 30 && window.getInsetsController() != null) {
            window.getInsetsController().hide(types);
        }
    }
}
