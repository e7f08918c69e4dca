/*
 * Predicate whose test depends only on selector: 0 treats the argument as a Map.Entry and any
 * other value treats it as a String, each checked by an rd0.a overload.
 */
package app.dispatch;

import java.util.Map;

import yads.pg2;
import yads.rd0;

public final class KeyStringPredicate
implements pg2 {
    // Picks which check apply() runs.
    public final int selector;

    public KeyStringPredicate(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean apply(Object object) {
        // A selector that does not match the argument's runtime type throws ClassCastException.
        switch (this.selector) {
            default: {
                return rd0.a((String)object);
            }
            case 0: 
        }
        return rd0.a((Map.Entry)object);
    }
}
