/*
 * Packages a target, an int code and two long values as a Runnable, and run() casts the target
 * according to mode. Modes 0 and 1 forward the three values directly. Mode 2 and any other value
 * take an item from a list held by an event loop, get an event handle for it, and post event 1006
 * with a new a8.f_2 carrying the same values.
 */
package app.dispatch;

import yads.cl;
import yads.fm;
import yads.gm;

import z6.z1_2;

public final class TimedRunnable implements Runnable {

    // Selects which target type run() forwards to.
    public final int mode;

    public final Object target;
    public final int code;
    public final long start;
    public final long end;

    public TimedRunnable(Object target, int code, long start, long end, int mode) {
        this.mode = mode;
        this.target = target;
        this.code = code;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((cl) this.target).a(this.code, this.start, this.end);
                return;
            case 1:
                gm.a((fm) this.target, this.code, this.start, this.end);
                return;
            case 2:
                b2.d_2 eventLoop = ((o2.b_2) this.target).b;
                z1_2 holder = eventLoop.e;
                // An empty list yields null instead of calling bb.q_2.i, so the handle is
                // requested for a null item.
                k2.a0_2 ad = ((bb.i0_2) holder.c).isEmpty() ? null : (k2.a0_2) bb.q_2.i((bb.i0_2) holder.c);
                b2.a_2 eventHandle = eventLoop.d(ad);
                eventLoop.j(eventHandle, 1006, new a8.f_2(eventHandle, this.code, this.start, this.end, 1));
                return;
            default:
                a8.g_2 sessionEventLoop = ((r9.d_2) this.target).b;
                z1_2 holder2 = sessionEventLoop.e;
                d9.z_2 item = ((bb.i0_2) holder2.c).isEmpty() ? null : (d9.z_2) bb.q_2.i((bb.i0_2) holder2.c);
                a8.a_2 sessionEventHandle = sessionEventLoop.c(item);
                // This branch builds the a8.f_2 with final argument 0, whereas mode 2 passes 1.
                sessionEventLoop.k(sessionEventHandle, 1006, new a8.f_2(sessionEventHandle, this.code, this.start, this.end, 0));
                return;
        }
    }
}
