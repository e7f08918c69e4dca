// Stand-in for a renamed media-player internal (a text track's info): its score (g), which SortComparator kind 24 compares.
package n2;

public class g_2 {
    public int g;
}
