// Stand-in for a renamed media-player internal (the player the SDK's video ads drive): only the members the project's code reads.
package ads.dispatch;

import android.view.Surface;

import player.PlayerEvents;

public class Player {
    /** Token the player's listeners are registered under. */
    public static int initToken;

    public boolean flagEnabled;
    public final PlayerEvents events = new PlayerEvents();
    public Surface surface;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
