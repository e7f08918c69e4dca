// Stand-in for an obfuscated Yandex ads SDK internal comparator (SortComparator kind 16); the stand-in keeps the order.
package yads;

public class jt {
    public static int a(jt first, jt second) {
        return 0;
    }
}
