// Stand-in for the second player copy's video renderer event dispatcher (renamed media-player internal), named by app/dispatch/RunnableDispatcher2.
package renderer;

import player.ComponentListener;

public class RendererListener {
    public final ComponentListener listener;

    public RendererListener(ComponentListener listener) {
        this.listener = listener;
    }
}
