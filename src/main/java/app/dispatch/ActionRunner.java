/*
 * Adapts a qp2 target to Runnable: run() calls the target's a() when mode is 0 and b() for any
 * other mode, and the mode is fixed at construction.
 */
package app.dispatch;

import yads.qp2;

public final class ActionRunner implements Runnable {

    // Selects which method of the target run() calls.
    public final int mode;

    public final qp2 target;

    public ActionRunner(qp2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.a();
                return;
            default:
                this.target.b();
                return;
        }
    }
}
