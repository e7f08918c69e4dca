// Stand-in for a renamed media-player internal (a text track's info), named by app/dispatch/ResultDispatcher; its score (g)
// is what SortComparator kind 24 compares.
package n2;

public class g_2 {
    public int g;

    public g_2(int rendererIndex, r1.s0_2 group, int trackIndex, j parameters, int support) {
        g = support;
    }
}
