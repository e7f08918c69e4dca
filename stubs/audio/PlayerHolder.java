// Stand-in for a renamed media-player internal: holds the session of an audio player.
package audio;

import ads.dispatch.PlayerSession;

public class PlayerHolder {
    public final PlayerSession session;

    public PlayerHolder(PlayerSession session) {
        this.session = session;
    }
}
