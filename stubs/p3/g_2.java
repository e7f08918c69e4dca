// Stand-in for a renamed media-player internal (a subtitle sample), named by app/dispatch/ResultDispatcher.
package p3;

public class g_2 {
    public g_2(long timeUs, Object data) {
    }
}
