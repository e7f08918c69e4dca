// Stand-in for a renamed media-player internal (a listener of the second player copy's video surface), named by app/dispatch2/DispatchRunnable.
package player;

import ads.dispatch.Player;

public class SessionHolder {
    public final Player player;

    public SessionHolder(Player player) {
        this.player = player;
    }
}
