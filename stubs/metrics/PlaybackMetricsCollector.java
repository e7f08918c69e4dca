// Stand-in for a renamed media-player internal (the Yandex player's metrics): its pending error, frame counts and IO error type.
package metrics;

public class PlaybackMetricsCollector {
    public Object pendingError;
    public int droppedFrames;
    public int playedFrames;
    public int ioErrorType;
}
