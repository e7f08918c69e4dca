/*
 * Supplies a stateless predicate whose test is fixed by mode: modes 0 and 1 defer to qd0.a on a
 * map entry or a String, modes 3 and 4 accept an entry whose key is non-null, and mode 2 or any
 * other value accepts a non-null String.
 */
package app.dispatch;

import java.util.Map;

import yads.qd0;

public final class PredicateFilter implements ab.h_2 {

    // Selects which check apply() performs.
    public final int mode;

    public PredicateFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.mode) {
            case 0:
                return qd0.a((Map.Entry) obj);
            case 1:
                return qd0.a((String) obj);
            case 2:
                return (String) obj != null;
            case 3:
                return ((Map.Entry) obj).getKey() != null;
            case 4:
                return ((Map.Entry) obj).getKey() != null;
            default:
                return (String) obj != null;
        }
    }
}
