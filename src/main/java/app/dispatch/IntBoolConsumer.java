/*
 * Callback that casts its argument to af and passes it, with a stored ye target, int index and
 * boolean flag, to one of two kb0.a overloads or to kb0.b.
 */
package app.dispatch;

import yads.af;
import yads.kb0;
import yads.nf1;
import yads.ye;

public final class IntBoolConsumer implements nf1 {
    public final boolean flag;
    public final int index;
    public final ye target;
    // Picks which call invoke() forwards to.
    public final int selector;

    /**
     * Always sets selector 0, so invoke() uses the kb0.a overload that takes the index before the
     * flag.
     */
    public IntBoolConsumer(int index, ye target, boolean flag) {
        this.selector = 0;
        this.target = target;
        this.flag = flag;
        this.index = index;
    }

    public IntBoolConsumer(ye target, boolean flag, int index, int selector) {
        this.selector = selector;
        this.target = target;
        this.flag = flag;
        this.index = index;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 calls kb0.a(target, index, flag, …), 1 calls kb0.b(target, flag, index, …),
        // and any other value calls kb0.a with the flag before the index.
        switch (this.selector) {
            default: {
                kb0.a(this.target, this.flag, this.index, (af)object);
                return;
            }
            case 1: {
                kb0.b(this.target, this.flag, this.index, (af)object);
                return;
            }
            case 0: 
        }
        kb0.a(this.target, this.index, this.flag, (af)object);
    }
}
