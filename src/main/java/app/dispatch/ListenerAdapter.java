/*
 * Adapts jn1 to the an1 interface by forwarding each a(item, info) call unchanged to the wrapped
 * delegate.
 */
package app.dispatch;

import yads.an1;
import yads.jn1;
import yads.mo;
import yads.t63;

public final class ListenerAdapter implements an1 {
    public final jn1 delegate;

    public ListenerAdapter(jn1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(mo item, t63 info) {
        this.delegate.a(item, info);
    }
}
