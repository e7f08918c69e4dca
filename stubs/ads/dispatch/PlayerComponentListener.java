// Stand-in for a renamed media-player internal: the player's own component listener, which reaches the player.
package ads.dispatch;

public class PlayerComponentListener {
    public ExoPlayerImpl player = new ExoPlayerImpl();
}
