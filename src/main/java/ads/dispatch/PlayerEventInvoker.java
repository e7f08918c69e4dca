/*
 * Delivers one player state change to a PlayerListener, reading the value from the MediaPeriodInfo
 * owner at invoke time, so listeners see the state as it is at dispatch rather than at creation.
 * eventType picks the callback: kind 1 calls both the older and newer loading callbacks, and 9 or
 * any unlisted value reports playbackError through onPlayerError.
 */
package ads.dispatch;

import events.EventInvocation;
import media.PlayerListener;

public final class PlayerEventInvoker implements EventInvocation {
    public final int eventType;
    public final MediaPeriodInfo owner;

    public PlayerEventInvoker(final MediaPeriodInfo owner, final int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public final void invoke(final Object player) {
        int i;
        final PlayerListener ampl = (PlayerListener) player;
        switch (this.eventType) {
            case 0:
                i = Player.initToken;
                ampl.onTracksChanged(this.owner.trackSelectorResult.tracks);
                return;
            case 1:
                i = Player.initToken;
                ampl.onLoadingChanged(this.owner.isLoading);
                ampl.onIsLoadingChanged(this.owner.isLoading);
                return;
            case 2:
                i = Player.initToken;
                // Kind 2 reports playWhenReady and playbackState together, while kinds 3 and 4
                // report them separately.
                ampl.onPlayerStateChanged(this.owner.playWhenReady, this.owner.playbackState);
                return;
            case 3:
                i = Player.initToken;
                ampl.onPlaybackStateChanged(this.owner.playbackState);
                return;
            case 4:
                i = Player.initToken;
                ampl.onPlayWhenReadyChanged(this.owner.playWhenReady, this.owner.playWhenReadyChangeReason);
                return;
            case 5:
                i = Player.initToken;
                ampl.onPlaybackSuppressionReasonChanged(this.owner.playbackSuppressionReason);
                return;
            case 6:
                i = Player.initToken;
                ampl.onIsPlayingChanged(this.owner.isPlaying());
                return;
            case 7:
                i = Player.initToken;
                ampl.onPlaybackParametersChanged(this.owner.playbackParameters);
                return;
            case 8:
                i = Player.initToken;
                // Kind 8 and the default both read playbackError but call different listener
                // methods.
                ampl.onPlayerErrorChanged(this.owner.playbackError);
                return;
            default:
                i = Player.initToken;
                ampl.onPlayerError(this.owner.playbackError);
                return;
        }
    }
}
