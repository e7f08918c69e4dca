// Stand-in for a renamed androidx/compat internal: holds the surface sync group of a SurfaceView (AdTask case 1).
package app.tasks;

public class SurfaceSyncHelper {
    public android.window.SurfaceSyncGroup syncGroup;
}
