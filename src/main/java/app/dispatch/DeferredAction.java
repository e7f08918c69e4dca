/*
 * Runnable that defers one call on fs with the stored target and argument: kind 0 runs fs.a and
 * any other kind runs fs.b.
 */
package app.dispatch;

import yads.fs;
import yads.g9_2;

public final class DeferredAction implements Runnable {

    /**
     * Fixed at construction, so repeated runs always take the same branch.
     */
    public final int kind;

    public final fs target;
    public final g9_2 argument;

    public DeferredAction(fs target, g9_2 argument, int i) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fs.a(target, argument);
                return;
            default:
                fs.b(target, argument);
                return;
        }
    }
}
