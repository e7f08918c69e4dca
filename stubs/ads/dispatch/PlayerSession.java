// Stand-in for a renamed media-player internal: a session around one player.
package ads.dispatch;

public class PlayerSession {
    public final Player player;

    public PlayerSession(Player player) {
        this.player = player;
    }
}
