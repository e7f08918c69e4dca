// Stand-in for obfuscated Yandex ads SDK internal comparators of ints (SortComparator kinds 12-13): ascending and descending.
package yads;

public class if0 {
    public static int a(Integer first, Integer second) {
        return Integer.compare(first, second);
    }
    public static int b(Integer first, Integer second) {
        return Integer.compare(second, first);
    }
}
