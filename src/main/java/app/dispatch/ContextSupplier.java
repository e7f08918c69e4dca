/*
 * Supplier that makes an object from a stored Context through one of four static sn0 factories.
 * get() calls the factory again on every call, because this class keeps no result between calls.
 */
package app.dispatch;

import android.content.Context;

import yads.sn0;
import yads.z43;

public final class ContextSupplier
implements z43 {
    public final Context context;
    // Picks which factory get() calls.
    public final int selector;

    public ContextSupplier(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Selector 0 maps to sn0.a, 1 to sn0.b, 2 to sn0.c, and any other value to sn0.d.
        switch (this.selector) {
            default: {
                return sn0.d(this.context);
            }
            case 2: {
                return sn0.c(this.context);
            }
            case 1: {
                return sn0.b(this.context);
            }
            case 0: 
        }
        return sn0.a(this.context);
    }
}
