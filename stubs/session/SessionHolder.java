// Stand-in for a renamed media-player internal: holds a session player.
package session;

public class SessionHolder {
    public final SessionPlayer player;

    public SessionHolder(SessionPlayer player) {
        this.player = player;
    }
}
