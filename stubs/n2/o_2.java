// Stand-in for a renamed media-player internal (a video track's info), named by app/dispatch/TaskDispatcher: its quality order
// (c), the flags f and i, and its pixel count (l) and bitrate (k), which SortComparator kinds 26-29 compare.
package n2;

public class o_2 {
    public boolean f;
    public boolean i;
    public Integer l = 0;
    public Integer k = 0;

    public o_2(int rendererIndex, r1.s0_2 group, int trackIndex, j parameters, int support, int mixedMimeTypeSupport, boolean withinMaxPixels) {
        f = withinMaxPixels;
        i = withinMaxPixels;
    }

    public static int c(o_2 first, o_2 second) {
        return bb.w_2.f(0).a(first.l, second.l).a(first.k, second.k).e();
    }
}
