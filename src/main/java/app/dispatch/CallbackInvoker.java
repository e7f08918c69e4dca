/*
 * Binds a ye source, a String key and two long values to a callback. invoke() casts its argument
 * to af and passes all five to the static kb0 method chosen by mode.
 */
package app.dispatch;

import yads.af;
import yads.kb0;
import yads.nf1;
import yads.ye;

public final class CallbackInvoker implements nf1 {

    // Selects which kb0 overload invoke() forwards to.
    public final int mode;

    public final ye source;
    public final String key;
    public final long start;
    public final long end;

    public CallbackInvoker(ye source, String key, long start, long end, int mode) {
        this.mode = mode;
        this.source = source;
        this.key = key;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                kb0.b(this.source, this.key, this.start, this.end, (af) obj);
                return;
            // Any mode other than 0, including negative values, reaches kb0.a.
            default:
                kb0.a(this.source, this.key, this.start, this.end, (af) obj);
                return;
        }
    }
}
