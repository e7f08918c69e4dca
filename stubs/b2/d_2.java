// Stand-in for a renamed media-player internal (an analytics collector), named by app/dispatch/TimedRunnable.
package b2;

public class d_2 {
    public z6.z1_2 e;

    public a_2 d(k2.a0_2 period) {
        return null;
    }

    public void j(a_2 eventTime, int event, a8.f_2 invocation) {
    }
}
