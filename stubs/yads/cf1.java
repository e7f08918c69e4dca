// Stand-in for an obfuscated Yandex ads SDK internal comparator (SortComparator kind 8); the stand-in keeps the order.
package yads;

public class cf1 {
    public static int a(zr first, zr second) {
        return 0;
    }
}
