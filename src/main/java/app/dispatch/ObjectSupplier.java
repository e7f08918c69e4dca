/*
 * Supplier that reads its stored value according to selector, as a Class, an ho0, a tf1 or a pe0,
 * and turns it into a result through a different call for each.
 */
package app.dispatch;

import yads.fe0;
import yads.ho0;
import yads.pe0;
import yads.sn0;
import yads.tf1;
import yads.z43;

public final class ObjectSupplier
implements z43 {
    public final Object value;
    // Picks which factory get() calls.
    public final int selector;

    public ObjectSupplier(Object value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Selector 0 passes the value as a Class to fe0.a, 1 calls c() on it, 2 passes it to
        // sn0.a, and any other selector passes it to sn0.b. A value of the wrong type throws
        // ClassCastException.
        switch (this.selector) {
            default: {
                return sn0.b((pe0)this.value);
            }
            case 2: {
                return sn0.a((tf1)this.value);
            }
            case 1: {
                return ((ho0)this.value).c();
            }
            case 0: 
        }
        return fe0.a((Class)this.value);
    }
}
