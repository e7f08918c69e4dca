/*
 * Stores a cn1 receiver and three arguments at construction. run() calls the receiver's b method
 * for mode 0, a for mode 1 and c for any other mode, always passing the arguments in the order
 * second, third, fourth.
 */
package app.dispatch;

import yads.cn1;
import yads.dn1;
import yads.im1;
import yads.wf1;

public final class TripleRunner implements Runnable {

    // Selects which method of the first value run() calls.
    public final int mode;

    public final cn1 first;
    public final dn1 second;
    public final wf1 third;
    public final im1 fourth;

    public TripleRunner(cn1 first, dn1 second, wf1 third, im1 fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                first.b(second, third, fourth);
                return;
            case 1:
                first.a(second, third, fourth);
                return;
            default:
                first.c(second, third, fourth);
                return;
        }
    }
}
