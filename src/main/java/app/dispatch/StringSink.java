/*
 * Implements two receiver interfaces over one dw1 owner. Both a() overloads hand the owner and the
 * received value to ew1.a.
 */
package app.dispatch;

import yads.dw1;
import yads.ew1;
import yads.jm3;
import yads.up2;
import yads.vp2;

public final class StringSink
implements vp2,
up2 {
    public final dw1 owner;

    public StringSink(dw1 owner) {
        this.owner = owner;
    }

    @Override
    public void a(jm3 value) {
        ew1.a(this.owner, value);
    }

    @Override
    public void a(Object object) {
        // The argument is cast to String, so a value of another type throws ClassCastException;
        // null passes the cast.
        ew1.a(this.owner, (String)object);
    }
}
