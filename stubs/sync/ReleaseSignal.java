// Stand-in for a renamed media-player internal: a signal that a release waiter blocks on.
package sync;

public class ReleaseSignal {
    private boolean signalled;
    public synchronized void signal() {
        signalled = true;
        notifyAll();
    }
    public synchronized void await() throws InterruptedException {
        while (!signalled) wait();
    }
}
