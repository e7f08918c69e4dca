// Stand-in for a renamed media-player internal: the holder of the analytics collector.
package playback;

public class PlayerHost {
    public playbackanalytics.SessionEventLoop collector = new playbackanalytics.SessionEventLoop();
}
