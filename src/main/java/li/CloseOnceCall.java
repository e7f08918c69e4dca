/*
 * Sink wrapper that lets close act at most once per shared CallState: the first close sets the
 * state's b flag under the lock, then closes the delegate and calls d() on the state's c field.
 */
package li;

import ic.NavArgs;

import zi.ForwardingSink;
import zi.Sink;

public final class CloseOnceCall extends ForwardingSink {
    public final CallLock lock;
    public final CallState flags;

    public CloseOnceCall(CallLock callLock, CallState callState, Sink sink) {
        super(sink);
        this.lock = callLock;
        this.flags = callState;
    }

    @Override
    public final void close() {
        CallLock callLock = this.lock;
        CallState callState = this.flags;
        // Only the first close goes through to the delegate and the callback.
        synchronized (callLock) {
            // The flag is checked and set in one synchronized block, so two threads closing
            // together cannot both get past it.
            if (callState.b) {
                return;
            }
            callState.b = true;
        }
        // Delegate close and d() run outside the lock; if super.close() throws, d() is skipped but
        // the flag stays set.
        super.close();
        ((NavArgs) this.flags.c).d();
    }
}
