// Stand-in for a renamed media-player internal (the player the SDK's video renderer reports to), named by app/dispatch/RunnableDispatcher2.
package player;

import android.view.Surface;

public class VideoPlayer {
    public Object videoSize;
    public DecoderStats videoCounters;
    public final PlayerEvents listeners = new PlayerEvents();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public Surface videoOutput;

    public void setVideoOutput(Surface surface) {
        videoOutput = surface;
    }
}
