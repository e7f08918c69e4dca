// Stand-in for a renamed media-player internal (a labelled track's info), named by app/dispatch/TaskDispatcher; ordered by its
// score (c, SortComparator kind 27).
package n2;

public class l_2 {
    public int score;

    public l_2(int rendererIndex, r1.s0_2 group, int trackIndex, j parameters, int support, String label) {
        score = support;
    }

    public int c(l_2 other) {
        return Integer.compare(score, other.score);
    }
}
