// Stand-in for obfuscated Yandex ads SDK internal comparators (SortComparator kinds 6-7); the stand-in keeps the order.
package yads;

public class c13 {
    public static int a(b13 first, b13 second) {
        return 0;
    }
    public static int b(b13 first, b13 second) {
        return 0;
    }
}
