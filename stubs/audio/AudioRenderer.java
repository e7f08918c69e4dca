// Stand-in for a renamed media-player internal: an audio renderer and the holder of its player.
package audio;

public class AudioRenderer {
    public PlayerHolder playerHolder;
}
