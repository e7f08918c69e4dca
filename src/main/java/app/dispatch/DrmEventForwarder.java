/*
 * Passes every MediaDrm event, with its session id, event code, extra value and data, unchanged to
 * handler.a along with the stored listener.
 */
package app.dispatch;

import android.media.MediaDrm;

import yads.ad0;
import yads.mn0;
import yads.xx0;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final xx0 handler;
    public final mn0 listener;

    /**
     * The ad0 argument is stored in an mn0 field, so ad0 must be assignable to mn0.
     */
    public DrmEventForwarder(xx0 handler, ad0 listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        this.handler.a(this.listener, mediaDrm, sessionId, event, extra, data);
    }
}
