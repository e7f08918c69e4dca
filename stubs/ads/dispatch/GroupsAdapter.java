// Stand-in for a renamed media-player internal: the player's listener of new playback parameters (the newer copy's ParametersListener).
package ads.dispatch;

public interface GroupsAdapter {
    void onPlaybackParametersChanged(media.PlaybackParameters parameters);
}
