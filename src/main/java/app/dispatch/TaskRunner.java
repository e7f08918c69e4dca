/*
 * Runnable that passes its stored target to a static xz1 method chosen by kind: 0 runs xz1.a, 1
 * runs xz1.b and anything else runs xz1.c.
 */
package app.dispatch;

import yads.xz1;

public final class TaskRunner implements Runnable {

    public final int kind;
    public final xz1 target;

    public TaskRunner(xz1 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                xz1.a(target);
                return;
            case 1:
                xz1.b(target);
                return;
            default:
                xz1.c(target);
                return;
        }
    }
}
