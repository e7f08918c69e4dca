/*
 * Supplier picked by kind: kind 0 returns whatever oe0.a() gives, and any other kind builds a new
 * zd0 on every get().
 */
package app.dispatch;

import yads.oe0;
import yads.z43;
import yads.zd0;

public final class SupplierFactory implements z43 {
    public final int kind;

    public SupplierFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return oe0.a();
            default:
                return new zd0();
        }
    }
}
