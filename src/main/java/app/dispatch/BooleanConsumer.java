/*
 * Callback that takes an object, casts it to af, and passes it with a stored ye target and boolean
 * flag to one of three static kb0 calls.
 */
package app.dispatch;

import yads.af;
import yads.kb0;
import yads.nf1;
import yads.ye;

public final class BooleanConsumer
implements nf1 {
    public final boolean flag;
    public final ye target;
    // Picks which call invoke() forwards to.
    public final int selector;

    public BooleanConsumer(int selector, ye target, boolean flag) {
        this.selector = selector;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 falls through to kb0.b, 1 runs kb0.a, and any other value runs kb0.c. An
        // argument that is not an af throws ClassCastException at the cast.
        switch (this.selector) {
            default: {
                kb0.c(this.target, this.flag, (af)object);
                return;
            }
            case 1: {
                kb0.a(this.target, this.flag, (af)object);
                return;
            }
            case 0: 
        }
        kb0.b(this.target, this.flag, (af)object);
    }
}
