// Stand-in for a renamed library internal: an item with a long key (SortComparator kind 1 sorts by it).
package b9;

public class d_2 {
    public long c;
}
