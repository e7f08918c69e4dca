// Stand-in for a renamed media-player internal (an audio track's info), ordered by its score (SortComparator kind 25).
package n2;

public class f_2 implements Comparable<f_2> {
    public int score;
    public int c(f_2 other) {
        return Integer.compare(score, other.score);
    }
    @Override
    public int compareTo(f_2 other) {
        return c(other);
    }
}
