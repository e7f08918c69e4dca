// Stand-in for a renamed library internal (a task that completes when a count reaches zero), named by app/dispatch2/DispatchRunnable.
package tasks;

public class CountdownTask {
    public final Object lock = new Object();
    public boolean finished;
    public long remaining;
    public Exception failure;

    public CountdownTask(long count) {
        this.remaining = count;
    }

    public void release() {
        finished = true;
    }
}
