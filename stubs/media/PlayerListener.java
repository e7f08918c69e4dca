// Stand-in for a renamed media-player internal: the player's listener; every callback does nothing unless overridden.
package media;

/**
 * Delivers player changes to a listener (loading, playback state, errors, parameters, volume,
 * surface size, metadata, cues and track selection), each overridable on its own.
 */
public interface PlayerListener {
    default void onTracksChanged(Object tracks) {
    }
    default void onLoadingChanged(boolean isLoading) {
    }
    default void onIsLoadingChanged(boolean isLoading) {
    }
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }
    default void onPlaybackStateChanged(int playbackState) {
    }
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }
    default void onPlaybackSuppressionReasonChanged(int reason) {
    }
    default void onIsPlayingChanged(boolean isPlaying) {
    }
    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }
    default void onPlayerErrorChanged(PlaybackError error) {
    }
    default void onPlayerError(PlaybackError error) {
    }
    default void onSurfaceSizeChanged(int width, int height) {
    }
    default void onVolumeChanged(float volume) {
    }
    default void onMediaMetadataChanged(MediaMetadata metadata) {
    }
    default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }
    default void onCues(captions.CueSet cues) {
    }
    default void onMetadata(Metadata metadata) {
    }
}
