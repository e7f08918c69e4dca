// Stand-in for a renamed media-player internal (the older player copy): playback speed and pitch.
package playback;

public class LegacyPlaybackParameters {
    public final float speed;
    public final float pitch;
    /**
     * Unchecked; ExoPlayer requires positive values.
     */
    public LegacyPlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
