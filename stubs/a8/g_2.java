// Stand-in for a renamed media-player internal (the second player copy's analytics collector), named by app/dispatch/TimedRunnable.
package a8;

public class g_2 {
    public z6.z1_2 e;

    public a_2 c(d9.z_2 period) {
        return null;
    }

    public void k(a_2 eventTime, int event, f_2 invocation) {
    }
}
