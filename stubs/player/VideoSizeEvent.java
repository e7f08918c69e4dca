// Stand-in for a renamed media-player internal (the video size change event), named by app/dispatch/RunnableDispatcher2.
package player;

import media.VideoSize;

public class VideoSizeEvent {
    public final VideoSize size;

    public VideoSizeEvent(VideoSize size) {
        this.size = size;
    }
}
