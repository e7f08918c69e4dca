// Stand-in for a renamed WorkManager internal: a delayed scheduler and the scheduler it hands work to.
package scheduling;

import holder.BannerAdHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DelayedScheduler {
    public static final String TAG = "DelayedWorkTracker";

    public final Scheduler scheduler = new Scheduler();

    /** Keeps the work items it was asked to schedule. */
    public static class Scheduler {
        public final List<BannerAdHolder> scheduled = new ArrayList<>();

        public void schedule(BannerAdHolder[] work) {
            scheduled.addAll(Arrays.asList(work));
        }
    }
}
