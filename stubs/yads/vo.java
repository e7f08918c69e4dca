// Stand-in for an obfuscated Yandex ads SDK internal comparator (SortComparator kind 21); the stand-in keeps the order.
package yads;

public class vo {
    public static int a(uo first, uo second) {
        return 0;
    }
}
