/*
 * Runnable that, when run, hands a stored pa0 request to its dj3 host through either the host's c
 * or d method.
 */
package app.dispatch;

import yads.dj3;
import yads.pa0;

public final class DeferredRunnable
implements Runnable {
    public final dj3 host;
    public final pa0 request;
    // Picks which call run() forwards to.
    public final int selector;

    public DeferredRunnable(dj3 host, pa0 request, int selector) {
        this.selector = selector;
        this.host = host;
        this.request = request;
    }

    @Override
    public final void run() {
        // Selector 0 reaches c() through the empty case. Every non-zero selector reaches d().
        switch (this.selector) {
            default: {
                this.host.d(this.request);
                return;
            }
            case 0: 
        }
        this.host.c(this.request);
    }
}
