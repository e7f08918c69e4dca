// Stand-in for an obfuscated Yandex ads SDK internal comparator (SortComparator kind 20); the stand-in keeps the order.
package yads;

public class uo3 {
    public static int a(mo3 first, mo3 second) {
        return 0;
    }
}
