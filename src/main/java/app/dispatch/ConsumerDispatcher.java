/*
 * Holds a ye source and a value. invoke() casts its argument to af and passes all three to kb0.a
 * when mode is 0, otherwise to kb0.b.
 */
package app.dispatch;

import yads.af;
import yads.ce2;
import yads.kb0;
import yads.nf1;
import yads.qn0;
import yads.ye;

public final class ConsumerDispatcher implements nf1 {

    // Selects which kb0 overload invoke() forwards to.
    public final int mode;

    public final ye source;
    public final ce2 value;

    /**
     * The parameter is declared qn0 but stored in a ce2 field, so qn0 must be assignable to ce2.
     */
    public ConsumerDispatcher(ye source, qn0 value, int mode) {
        this.mode = mode;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                kb0.a(this.source, this.value, (af) obj);
                return;
            default:
                kb0.b(this.source, this.value, (af) obj);
                return;
        }
    }
}
