/*
 * Runnable that calls one of three static wk2 methods on a stored wk2 worker, chosen by selector.
 */
package app.dispatch;

import yads.wk2;

public final class WorkerRunnable
implements Runnable {
    public final wk2 worker;
    // Picks which call run() forwards to.
    public final int selector;

    public WorkerRunnable(wk2 worker, int selector) {
        this.selector = selector;
        this.worker = worker;
    }

    @Override
    public final void run() {
        // Selector 0 falls through to wk2.c, 1 runs wk2.a, and any other value, for example 2,
        // runs wk2.b.
        switch (this.selector) {
            default: {
                wk2.b(this.worker);
                return;
            }
            case 1: {
                wk2.a(this.worker);
                return;
            }
            case 0: 
        }
        wk2.c(this.worker);
    }
}
