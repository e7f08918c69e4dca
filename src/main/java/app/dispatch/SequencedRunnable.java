/*
 * Runnable that calls one of three static sk2 methods on a stored sk2 task, picked by selector.
 */
package app.dispatch;

import yads.sk2;

public final class SequencedRunnable
implements Runnable {
    public final sk2 task;
    // Picks which call run() forwards to.
    public final int selector;

    public SequencedRunnable(sk2 task, int selector) {
        this.selector = selector;
        this.task = task;
    }

    @Override
    public final void run() {
        // Selector 0 falls through to sk2.a, 1 runs sk2.b, and any other value, such as 2, runs
        // sk2.c.
        switch (this.selector) {
            default: {
                sk2.c(this.task);
                return;
            }
            case 1: {
                sk2.b(this.task);
                return;
            }
            case 0: 
        }
        sk2.a(this.task);
    }
}
