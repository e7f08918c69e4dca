// Stand-in for a renamed media-player internal (the older player copy): the shared count and executor of pending audio-track releases.
package legacy.audio;

import java.util.concurrent.ExecutorService;

public class LegacyAudioSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
