/*
 * MediaCodec frame-rendered listener that sends each callback, together with a stored dk1 source,
 * to the stored ek1 listener after casting the listener to a concrete type chosen by selector.
 */
package app.dispatch;

import android.media.MediaCodec;

import yads.dk1;
import yads.ek1;
import yads.f53;
import yads.qj;

public final class FrameRenderedListener
implements MediaCodec.OnFrameRenderedListener {
    // Picks which handler onFrameRendered() forwards to.
    public final int selector;
    public final ek1 listener;
    public final dk1 source;

    public FrameRenderedListener(ek1 listener, dk1 source, int selector) {
        this.selector = selector;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // The selector must match the listener's runtime class: 0 casts it to f53 and any other
        // value casts it to qj, and a mismatch throws ClassCastException. The presentation time is
        // in microseconds and nanoTime is the system time in nanoseconds; both are passed on
        // unchanged.
        switch (this.selector) {
            default: {
                ((qj)this.listener).a(this.source, mediaCodec, presentationTimeUs, nanoTime);
                return;
            }
            case 0: 
        }
        ((f53)this.listener).a(this.source, mediaCodec, presentationTimeUs, nanoTime);
    }
}
