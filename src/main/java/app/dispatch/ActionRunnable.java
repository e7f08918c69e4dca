/*
 * Runnable that, when run, passes its stored uk2 handler to one of three static uk2 calls, chosen
 * by a selector fixed at construction.
 */
package app.dispatch;

import yads.uk2;

public final class ActionRunnable
implements Runnable {
    public final uk2 handler;
    // Picks which call run() forwards to.
    public final int selector;

    public ActionRunnable(uk2 handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Selector 0 has an empty case that falls out of the switch to uk2.a. Selector 1 goes to
        // uk2.c, and any other value, such as 5 or -1, goes to uk2.b.
        switch (this.selector) {
            default: {
                uk2.b(this.handler);
                return;
            }
            case 1: {
                uk2.c(this.handler);
                return;
            }
            case 0: 
        }
        uk2.a(this.handler);
    }
}
