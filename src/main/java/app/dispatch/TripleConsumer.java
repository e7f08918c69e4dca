/*
 * Callback that casts its argument to af and passes it, with a stored ye target, wf1 source and
 * im1 config, to one of three static kb0 methods.
 */
package app.dispatch;

import yads.af;
import yads.im1;
import yads.kb0;
import yads.nf1;
import yads.wf1;
import yads.ye;

public final class TripleConsumer
implements nf1 {
    public final im1 config;
    public final wf1 source;
    public final ye target;
    // Picks which call invoke() forwards to.
    public final int selector;

    public TripleConsumer(ye target, wf1 source, im1 config, int selector) {
        this.selector = selector;
        this.target = target;
        this.source = source;
        this.config = config;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 falls through to kb0.b, 1 runs kb0.a, and any other selector runs kb0.c. All
        // three get the stored fields in the same order.
        switch (this.selector) {
            default: {
                kb0.c(this.target, this.source, this.config, (af)object);
                return;
            }
            case 1: {
                kb0.a(this.target, this.source, this.config, (af)object);
                return;
            }
            case 0: 
        }
        kb0.b(this.target, this.source, this.config, (af)object);
    }
}
