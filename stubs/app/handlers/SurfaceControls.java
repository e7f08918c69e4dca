// Stand-in for a renamed androidx/compat internal: applies a surface transaction on the next draw (API 33).
package app.handlers;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public class SurfaceControls {
    public static void applyTransactionOnDraw(AttachedSurfaceControl root, SurfaceControl.Transaction transaction) {
        root.applyTransactionOnDraw(transaction);
    }
}
