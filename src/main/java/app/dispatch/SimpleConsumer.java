/*
 * Callback that casts its argument to af and passes it, with a stored ye target, to one of five
 * static kb0 methods.
 */
package app.dispatch;

import yads.af;
import yads.kb0;
import yads.nf1;
import yads.ye;

public final class SimpleConsumer
implements nf1 {
    public final ye target;
    // Picks which call invoke() forwards to.
    public final int selector;

    public SimpleConsumer(ye target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 falls through to kb0.d, 1 runs kb0.b, 2 runs kb0.c, 3 runs kb0.e, and any
        // other selector, for example 4, runs kb0.a.
        switch (this.selector) {
            default: {
                kb0.a(this.target, (af)object);
                return;
            }
            case 3: {
                kb0.e(this.target, (af)object);
                return;
            }
            case 2: {
                kb0.c(this.target, (af)object);
                return;
            }
            case 1: {
                kb0.b(this.target, (af)object);
                return;
            }
            case 0: 
        }
        kb0.d(this.target, (af)object);
    }
}
