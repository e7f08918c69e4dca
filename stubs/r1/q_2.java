// Stand-in for a renamed media-player internal (a track format: its video size and bitrate), named by app/dispatch/TaskDispatcher
// and SortComparator kind 22 (which sorts by the bitrate i, descending).
package r1;

public class q_2 {
    /** The sample MIME type (app/media/CodecAdapterFactory). */
    public String m;
    public int s = -1;
    public int t = -1;
    public int i;
}
