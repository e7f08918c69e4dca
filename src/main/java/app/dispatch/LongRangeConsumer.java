/*
 * Callback that casts its argument to af and passes it, with a stored target, an index and a
 * start/end pair of longs, to kb0.a or kb0.b.
 */
package app.dispatch;

import yads.af;
import yads.kb0;
import yads.nf1;
import yads.ye;

public final class LongRangeConsumer
implements nf1 {
    public final long end;
    public final int index;
    public final long start;
    public final ye target;
    // Picks which call invoke() forwards to.
    public final int selector;

    public LongRangeConsumer(ye target, int index, long start, long end, int selector) {
        this.selector = selector;
        this.target = target;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 reaches kb0.a through the empty case, and any other value reaches kb0.b. Both
        // get start before end exactly as they were given to the constructor, with no ordering
        // check.
        switch (this.selector) {
            default: {
                kb0.b(this.target, this.index, this.start, this.end, (af)object);
                return;
            }
            case 0: 
        }
        kb0.a(this.target, this.index, this.start, this.end, (af)object);
    }
}
