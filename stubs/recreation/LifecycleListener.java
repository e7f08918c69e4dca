// Stand-in for a renamed AppCompat internal: watches an activity being recreated.
package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Empty callbacks here; AppCompat's record the recreated activity starting and being destroyed.
 */
public class LifecycleListener implements Application.ActivityLifecycleCallbacks {
    public Object recreatingToken;

    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
