// Stand-in for a renamed media-player internal (a labelled track's info), ordered by its score (SortComparator kind 27).
package n2;

public class l_2 {
    public int score;
    public int c(l_2 other) {
        return Integer.compare(score, other.score);
    }
}
