/*
 * Runnable that passes its stored target to one of four static jm methods, picked by kind.
 */
package app.dispatch;

import yads.jm;

public final class DeferredCall2 implements Runnable {
    public final int kind;
    public final jm target;

    public DeferredCall2(jm target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 run jm.a, jm.b and jm.c; any other value, such as 3 or -1, runs jm.d.
        switch (this.kind) {
            case 0:
                jm.a(this.target);
                return;
            case 1:
                jm.b(this.target);
                return;
            case 2:
                jm.c(this.target);
                return;
            default:
                jm.d(this.target);
                return;
        }
    }
}
