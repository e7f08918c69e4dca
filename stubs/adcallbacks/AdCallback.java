// Stand-in for a renamed library internal (a callback run for the object that posted it, by kind), named by app/dispatch2/DispatchRunnable.
package adcallbacks;

public class AdCallback implements Runnable {
    public final Object owner;
    public final int kind;

    public AdCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
