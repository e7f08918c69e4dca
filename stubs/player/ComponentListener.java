// Stand-in for a renamed media-player internal (the player's listener of its components), named by app/dispatch/RunnableDispatcher2.
package player;

public class ComponentListener {
    public final VideoPlayer player;

    public ComponentListener(VideoPlayer player) {
        this.player = player;
    }
}
