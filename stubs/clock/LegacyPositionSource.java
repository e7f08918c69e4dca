// Stand-in for a renamed media-player internal (the older player copy): the source of the playback position and parameters.
package clock;

import playback.LegacyPlaybackParameters;

public interface LegacyPositionSource {
    long getPositionUs();
    LegacyPlaybackParameters getLegacyPlaybackParameters();
    void setLegacyPlaybackParameters(LegacyPlaybackParameters parameters);
}
