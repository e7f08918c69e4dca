// Stand-in for a renamed media-player internal (a bandwidth listener of the second player copy), named by app/dispatch/TimedRunnable.
package r9;

public class d_2 {
    public a8.g_2 b;
}
