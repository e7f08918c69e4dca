// Stand-in for a renamed library internal: an item with an int key (SortComparator kind 5 sorts by it, descending).
package g9;

public class d_2 {
    public int b;
}
