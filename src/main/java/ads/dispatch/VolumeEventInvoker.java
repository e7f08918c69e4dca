/*
 * Carries one volume value and, on invoke, passes it to the listener type chosen by kind. Kind 0
 * calls PlayerListener.onVolumeChanged, 1 hands the volume and an ne2 listener to ao0, and any
 * other value calls PlayerEventListener.onVolumeChanged. A listener of the wrong type fails the
 * cast.
 */
package ads.dispatch;

import media.PlayerListener;
import yads.ao0;
import yads.ne2;
import yads.nf1;

public final class VolumeEventInvoker implements events.EventInvocation, nf1, listeners.ListenerEvent {
    public final int kind;
    public final float volume;

    public VolumeEventInvoker(float volume, int i) {
        this.kind = i;
        this.volume = volume;
    }

    @Override // events.EventInvocation
    public final void invoke(Object listener) {
        int i = this.kind;
        float volume = this.volume;
        switch (i) {
            case 0:
                PlayerListener PlayerListener = (PlayerListener) listener;
                int token = Player.initToken;
                PlayerListener.onVolumeChanged(volume);
                return;
            case 1:
                ao0.a(volume, (ne2) listener);
                return;
            default:
                ((playerkit.PlayerEventListener) listener).onVolumeChanged(volume);
                return;
        }
    }
}
