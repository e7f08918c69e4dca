/*
 * Callback that binds a payload, fixed at construction, to each later a(mo, t63) call.
 */
package app.dispatch;

import yads.an1;
import yads.mo;
import yads.ry;
import yads.t63;

public final class BoundCallback implements an1 {
    public final ry owner;
    public final Object payload;

    public BoundCallback(ry owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void a(mo mo, t63 value) {
        // Puts the stored payload before the two incoming arguments and hands all three to the
        // owner.
        this.owner.a(this.payload, mo, value);
    }
}
