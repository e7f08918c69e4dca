// Stand-in for the second player copy's video size change event (renamed media-player internal), named by app/dispatch/RunnableDispatcher2.
package telemetry;

import display.VideoDimensions;

public class VideoSizeChangedEvent {
    public final VideoDimensions size;

    public VideoSizeChangedEvent(VideoDimensions size) {
        this.size = size;
    }
}
