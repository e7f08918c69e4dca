/*
 * Pairs a ye source with an im1 value for a callback. invoke() casts its argument to af and passes
 * all three to kb0.b when mode is 0, otherwise to kb0.a, which is the reverse of
 * ConsumerDispatcher's mapping.
 */
package app.dispatch;

import yads.af;
import yads.im1;
import yads.kb0;
import yads.nf1;
import yads.ye;

public final class ValueCallbackInvoker implements nf1 {

    // Selects which kb0 overload invoke() forwards to.
    public final int mode;

    public final ye source;
    public final im1 value;

    public ValueCallbackInvoker(ye source, im1 value, int mode) {
        this.mode = mode;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                kb0.b(this.source, this.value, (af) obj);
                return;
            default:
                kb0.a(this.source, this.value, (af) obj);
                return;
        }
    }
}
