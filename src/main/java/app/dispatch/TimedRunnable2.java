/*
 * Runnable that calls its dj3 host with a stored index and time. The constructor used decides the
 * selector and so which host method runs.
 */
package app.dispatch;

import yads.dj3;

public final class TimedRunnable2
implements Runnable {
    public final dj3 host;
    public final int index;
    public final long time;
    // Picks which call run() forwards to.
    public final int selector;

    /**
     * The argument order picks the constructor. new TimedRunnable2(h, 3, 200L) sets selector 0 and
     * later calls h.b(3, 200), while (h, 200L, 3) sets selector 1 and calls h.a(200, 3). Two int
     * arguments match both overloads and do not compile.
     */
    public TimedRunnable2(dj3 host, int index, long time) {
        this.selector = 0;
        this.host = host;
        this.index = index;
        this.time = time;
    }

    public TimedRunnable2(dj3 host, long time, int index) {
        this.selector = 1;
        this.host = host;
        this.time = time;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            default: {
                this.host.a(this.time, this.index);
                return;
            }
            case 0: 
        }
        this.host.b(this.index, this.time);
    }
}
