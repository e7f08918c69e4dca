// Stand-in for an obfuscated Yandex ads SDK internal comparator (SortComparator kind 19); the stand-in keeps the order.
package yads;

public class to {
    public static int a(nx0 first, nx0 second) {
        return 0;
    }
}
