/*
 * Runnable that calls one of three no-argument instance methods on a stored fk2 object, picked by
 * selector.
 */
package app.dispatch;

import yads.fk2;

public final class ControlRunnable
implements Runnable {
    public final fk2 player;
    // Picks which call run() forwards to.
    public final int selector;

    public ControlRunnable(fk2 player, int selector) {
        this.selector = selector;
        this.player = player;
    }

    @Override
    public final void run() {
        // Selector 0 falls out of the switch into g(), 1 calls e(), and any other value, for
        // example 2, calls f().
        switch (this.selector) {
            default: {
                this.player.f();
                return;
            }
            case 1: {
                this.player.e();
                return;
            }
            case 0: 
        }
        this.player.g();
    }
}
