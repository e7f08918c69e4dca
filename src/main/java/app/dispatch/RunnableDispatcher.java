/*
 * Wraps an rv2 target as a Runnable whose run() passes it to pv2.a when mode is 0, or to rv2.b for
 * any other mode.
 */
package app.dispatch;

import yads.pv2;
import yads.rv2;

public final class RunnableDispatcher implements Runnable {

    // Selects which static call run() forwards to.
    public final int mode;

    public final rv2 target;

    public RunnableDispatcher(rv2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                pv2.a(this.target);
                return;
            default:
                rv2.b(this.target);
                return;
        }
    }
}
