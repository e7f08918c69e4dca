// Stand-in for a renamed androidx fragment internal (the action run when an animation is cancelled), named by app/dispatch/TaskDispatcher.
package androidx.fragment.app;

public class y1_2 implements Runnable {
    @Override
    public void run() {
    }
}
