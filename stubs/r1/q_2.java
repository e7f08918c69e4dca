// Stand-in for a renamed media-player internal (a track format: its video size), named by app/dispatch/TaskDispatcher.
package r1;

public class q_2 {
    /** The sample MIME type (app/media/CodecAdapterFactory). */
    public String m;
    public int s = -1;
    public int t = -1;
}
