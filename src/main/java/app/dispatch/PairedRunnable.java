/*
 * Runnable that passes a stored ts manager and g9_2 argument together to one of two static ts
 * methods.
 */
package app.dispatch;

import yads.g9_2;
import yads.ts;

public final class PairedRunnable
implements Runnable {
    public final ts manager;
    public final g9_2 argument;
    // Picks which call run() forwards to.
    public final int selector;

    public PairedRunnable(ts manager, g9_2 argument, int selector) {
        this.selector = selector;
        this.manager = manager;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Selector 0 falls out of the switch to ts.a. Every other value runs ts.b with the same
        // two arguments.
        switch (this.selector) {
            default: {
                ts.b(this.manager, this.argument);
                return;
            }
            case 0: 
        }
        ts.a(this.manager, this.argument);
    }
}
