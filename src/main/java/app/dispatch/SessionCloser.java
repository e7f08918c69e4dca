/*
 * Implements et by passing the stored j41 session to z70.a on each a() call.
 */
package app.dispatch;

import yads.et;
import yads.j41;
import yads.z70;

public final class SessionCloser implements et {
    public final j41 session;

    public SessionCloser(j41 session) {
        this.session = session;
    }

    public final void a() {
        z70.a(this.session);
    }
}
