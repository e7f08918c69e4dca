// Stand-in for a renamed androidx/compat internal: makes a surface sync group (API 34).
package app.tasks;

import android.window.SurfaceSyncGroup;

public class SyncGroups {
    public static SurfaceSyncGroup create() {
        return new SurfaceSyncGroup("SurfaceView");
    }
}
