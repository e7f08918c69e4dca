// Stand-in for a renamed media-player internal (the older player copy): a condition that waiters block on until it opens.
package legacy.sync;

public class ConditionSignal {
    private boolean open;
    public synchronized void open() {
        open = true;
        notifyAll();
    }
    public synchronized void block() throws InterruptedException {
        while (!open) wait();
    }
}
