// Stand-in for a renamed media-player internal (a view that renders video into a surface texture), named by app/dispatch/RunnableDispatcher2.
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import player.ComponentListener;

public class SurfaceTextureView {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<ComponentListener> listeners = new CopyOnWriteArrayList<>();
}
