// Stand-in for WorkManager's constraint-tracking worker: its lock, cancelled flag and result future.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    public final Object c = new Object();
    public boolean d;
    public final ResultFuture e = new ResultFuture();

    /** The worker's result: a value, or the future it follows. */
    public static class ResultFuture {
        public Object value;

        public void h(Object result) {
            value = result;
        }

        public void j(Object future) {
            value = future;
        }
    }
}
