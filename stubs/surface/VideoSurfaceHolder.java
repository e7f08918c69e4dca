// Stand-in for a renamed media-player internal (the second player copy's video surface and its listeners), named by app/dispatch2/DispatchRunnable.
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import player.SessionHolder;

public class VideoSurfaceHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<SessionHolder> listeners = new CopyOnWriteArrayList<>();
}
