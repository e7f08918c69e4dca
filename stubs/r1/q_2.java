// Stand-in for a renamed media-player internal (a track format): its bitrate (i), which SortComparator kind 22 sorts by, descending.
package r1;

public class q_2 {
    public int i;
}
