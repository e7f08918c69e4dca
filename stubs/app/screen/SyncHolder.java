// Stand-in for a renamed media-player internal: a synchronised holder of a session.
package app.screen;

import session.SessionHolder;

public class SyncHolder {
    public final SessionHolder sessionHolder;

    public SyncHolder(SessionHolder sessionHolder) {
        this.sessionHolder = sessionHolder;
    }

    /** The player's component listener (CallbackDispatchTask case 3). */
    public ads.dispatch.PlayerComponentListener listener;
}
