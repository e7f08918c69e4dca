// Stand-in for an obfuscated Yandex ads SDK internal comparator (SortComparator kind 17); the stand-in keeps the order.
package yads;

public class kj0 {
    public static int a(hj0 first, hj0 second) {
        return 0;
    }
}
