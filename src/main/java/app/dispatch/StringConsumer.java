/*
 * Callback that passes a stored ye target and String name, plus its argument cast to af, to kb0.a
 * or kb0.b.
 */
package app.dispatch;

import yads.af;
import yads.kb0;
import yads.nf1;
import yads.ye;

public final class StringConsumer implements nf1 {
    public final String name;
    public final ye target;
    // Picks which call invoke() forwards to.
    public final int selector;

    public StringConsumer(ye target, String name, int selector) {
        this.selector = selector;
        this.target = target;
        this.name = name;
    }

    @Override
    public final void invoke(Object object) {
        // Only selector 0 reaches kb0.a, through its empty case; all other values reach kb0.b. The
        // name is passed exactly as stored, null included.
        switch (this.selector) {
            default: {
                kb0.b(this.target, this.name, (af)object);
                return;
            }
            case 0: 
        }
        kb0.a(this.target, this.name, (af)object);
    }
}
