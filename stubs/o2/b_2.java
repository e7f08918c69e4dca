// Stand-in for a renamed media-player internal (a bandwidth listener), named by app/dispatch/TimedRunnable.
package o2;

public class b_2 {
    public b2.d_2 b;
}
