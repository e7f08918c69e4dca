// Stand-in for a renamed media-player internal: a playback error.
package media;

public class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }
}
