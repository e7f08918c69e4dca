/*
 * Callback that casts its argument to af and passes it, with a stored ye target and int index, to
 * one of four static kb0 methods.
 */
package app.dispatch;

import yads.af;
import yads.kb0;
import yads.nf1;
import yads.ye;

public final class IntConsumer
implements nf1 {
    public final int index;
    public final ye target;
    // Picks which call invoke() forwards to.
    public final int selector;

    public IntConsumer(ye target, int index, int selector) {
        this.selector = selector;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 falls through to kb0.d, 1 runs kb0.b, 2 runs kb0.a, and any other selector,
        // such as 3, runs kb0.c.
        switch (this.selector) {
            default: {
                kb0.c(this.target, this.index, (af)object);
                return;
            }
            case 2: {
                kb0.a(this.target, this.index, (af)object);
                return;
            }
            case 1: {
                kb0.b(this.target, this.index, (af)object);
                return;
            }
            case 0: 
        }
        kb0.d(this.target, this.index, (af)object);
    }
}
