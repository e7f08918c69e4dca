// Stand-in for a renamed media-player internal: a session event delivered to a player holder's session.
package audio;

import ads.dispatch.PlayerSession;

public class SessionEventTask implements Runnable {
    public final PlayerHolder holder;
    public final PlayerSession session;
    public final int kind;
    public SessionEventTask(PlayerHolder holder, PlayerSession session, int kind) {
        this.holder = holder;
        this.session = session;
        this.kind = kind;
    }
    @Override
    public void run() {
    }
}
