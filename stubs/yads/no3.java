// Stand-in for an obfuscated Yandex ads SDK internal comparator (SortComparator kind 18); the stand-in keeps the order.
package yads;

public class no3 {
    public static int a(no3 first, no3 second) {
        return 0;
    }
}
