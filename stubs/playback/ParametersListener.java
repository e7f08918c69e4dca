// Stand-in for a renamed media-player internal (the older player copy): told of new playback parameters.
package playback;

public interface ParametersListener {
    void onPlaybackParametersChanged(LegacyPlaybackParameters parameters);
}
