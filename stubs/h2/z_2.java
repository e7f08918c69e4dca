// Stand-in for a renamed library internal: a score of an item (ComparatorDispatcher kind 3 sorts by it, descending).
package h2;

public interface z_2 {
    int b(Object item);
}
