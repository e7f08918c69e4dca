// Stand-in for a renamed library internal: an item ordered by c, then by b (SortComparator kind 4).
package e2;

public class b_2 {
    public int c;
    public String b = "";
}
