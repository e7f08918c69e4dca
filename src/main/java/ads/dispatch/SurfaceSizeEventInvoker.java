/*
 * Carries one width and height pair and, on invoke, hands it to one of three listener kinds chosen
 * by kind. Kind 0 calls PlayerListener, 1 passes the pair with an ne2 listener to ao0, and any
 * other value calls PlayerEventListener. The object given to invoke must match that kind or the
 * cast throws.
 */
package ads.dispatch;

import media.PlayerListener;
import yads.ao0;
import yads.ne2;
import yads.nf1;

public final class SurfaceSizeEventInvoker implements events.EventInvocation, nf1, listeners.ListenerEvent {
    public final int height;
    public final int kind;
    public final int width;

    /**
     * The last argument is the kind.
     */
    public SurfaceSizeEventInvoker(int width, int height, int i) {
        this.kind = i;
        this.width = width;
        this.height = height;
    }

    @Override // events.EventInvocation
    public final void invoke(Object listener) {
        int i = this.kind;
        int height = this.height;
        int width = this.width;
        switch (i) {
            case 0:
                PlayerListener PlayerListener = (PlayerListener) listener;
                int token = Player.initToken;
                PlayerListener.onSurfaceSizeChanged(width, height);
                return;
            case 1:
                ao0.a(width, height, (ne2) listener);
                return;
            default:
                ((playerkit.PlayerEventListener) listener).onSurfaceSizeChanged(width, height);
                return;
        }
    }
}
