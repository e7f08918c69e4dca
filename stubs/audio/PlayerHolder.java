// Stand-in for a renamed media-player internal: holds the session of an audio player.
package audio;

import ads.dispatch.PlayerSession;

public class PlayerHolder {
    public final PlayerSession session;

    public PlayerHolder(PlayerSession session) {
        this.session = session;
    }

    /** The player's component listener (CallbackDispatchTask case 6) and the handler of its session events (case 7). */
    public ads.dispatch.PlayerComponentListener listener;
    public android.os.Handler handler;
}
