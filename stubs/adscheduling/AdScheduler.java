// Stand-in for a renamed library internal (schedules a callback), named by app/dispatch2/DispatchRunnable.
package adscheduling;

public interface AdScheduler {
    void schedule(Runnable callback);
}
