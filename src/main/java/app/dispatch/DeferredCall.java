/*
 * Captures a target, a name and two long values so that run() can later call b(name, start, end)
 * on the target, cast to cl when mode is 0 and to dj3 otherwise.
 */
package app.dispatch;

import yads.cl;
import yads.dj3;

public final class DeferredCall implements Runnable {

    // Selects which target type run() forwards to.
    public final int mode;

    /**
     * Typed Object because its real type depends on mode, so a mismatched pair throws
     * ClassCastException when run() executes, not at construction.
     */
    public final Object target;
    public final String name;
    public final long start;
    public final long end;

    public DeferredCall(Object target, String name, long start, long end, int mode) {
        this.mode = mode;
        this.target = target;
        this.name = name;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((cl) this.target).b(this.name, this.start, this.end);
                return;
            default:
                ((dj3) this.target).b(this.name, this.start, this.end);
                return;
        }
    }
}
