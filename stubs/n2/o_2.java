// Stand-in for a renamed media-player internal (a video track's info): its quality order (c), the flags f and i, and its pixel count (l) and bitrate (k).
package n2;

public class o_2 {
    public boolean f;
    public boolean i;
    public Integer l = 0;
    public Integer k = 0;
    public static int c(o_2 first, o_2 second) {
        return bb.w_2.f(0).a(first.l, second.l).a(first.k, second.k).e();
    }
}
