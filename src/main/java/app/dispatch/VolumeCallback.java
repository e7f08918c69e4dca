/*
 * Delivers a stored volume and muted flag to a listener object given at invoke time, in one of two
 * ways chosen by selector.
 */
package app.dispatch;

import app.events.ListenerEvent;
import app.media.DeviceVolumeListener;

import yads.ne2;
import yads.nf1;
import yads.xn0;

public final class VolumeCallback
implements nf1,
ListenerEvent {
    public final int volume;
    public final boolean muted;
    // Picks which call invoke() forwards to.
    public final int selector;

    public VolumeCallback(int volume, boolean muted, int selector) {
        this.selector = selector;
        this.volume = volume;
        this.muted = muted;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 passes both values, with the argument cast to ne2, to xn0.a. Any other
        // selector casts the argument to DeviceVolumeListener and calls its onDeviceVolumeChanged
        // directly.
        switch (this.selector) {
            default: {
                ((DeviceVolumeListener)object).onDeviceVolumeChanged(this.volume, this.muted);
                return;
            }
            case 0: 
        }
        xn0.a(this.volume, this.muted, (ne2)object);
    }
}
