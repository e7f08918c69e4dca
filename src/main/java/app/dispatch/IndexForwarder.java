/*
 * Adapter that passes each int it receives in a() straight to the b method of a stored dc0 sink,
 * with no checks.
 */
package app.dispatch;

import yads.dc0;
import yads.n82;

public final class IndexForwarder implements n82 {
    public final dc0 sink;

    public IndexForwarder(dc0 sink) {
        this.sink = sink;
    }

    public final void a(int index) {
        this.sink.b(index);
    }
}
