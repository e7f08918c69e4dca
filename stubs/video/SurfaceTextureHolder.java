// Stand-in for a renamed media-player internal (a video surface and its listeners), named by app/dispatch2/DispatchRunnable.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import ads.dispatch.PlayerSession;

public class SurfaceTextureHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<PlayerSession> listeners = new CopyOnWriteArrayList<>();
}
