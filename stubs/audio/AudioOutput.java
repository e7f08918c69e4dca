// Stand-in for a renamed media-player internal: the shared count and executor of pending audio-track releases (DispatchTask case 1).
package audio;

import java.util.concurrent.ExecutorService;

public class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
