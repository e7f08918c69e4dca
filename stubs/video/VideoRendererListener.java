// Stand-in for a renamed media-player internal (the video renderer's event dispatcher), named by app/dispatch/RunnableDispatcher2.
package video;

import player.ComponentListener;

public class VideoRendererListener {
    public final ComponentListener listener;

    public VideoRendererListener(ComponentListener listener) {
        this.listener = listener;
    }
}
