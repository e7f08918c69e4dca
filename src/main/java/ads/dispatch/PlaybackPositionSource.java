package ads.dispatch;

import media.PlaybackParameters;

/**
 * Provides current playback position data.
 */
public interface PlaybackPositionSource {

    /**
     * Sets the playback parameters.
     *
     * @param playbackParameters The {@link PlaybackParameters}.
     */
    void setPlaybackParameters(PlaybackParameters playbackParameters);

    /**
     * @return Returns the playback parameters.
     */
    PlaybackParameters getPlaybackParameters();

    /**
     * Returns the current playback position in microseconds.
     *
     * @return Returns the position in microseconds.
     */
    long getPositionUs();

    /**
     * @return false unless an implementation overrides it
     */
    default boolean isPreparing() {
        // Returns false by default, so a source that never overrides this is treated as never
        // preparing.
        return false;
    }
}
