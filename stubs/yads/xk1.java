// Stand-in for an obfuscated Yandex Mobile Ads internal that merged lambdas of the project call (not rebuilt); its comparator
// (ComparatorDispatcher kind 4) keeps the order.
package yads;

public class xk1 {
    public static int a(jk1 value) {
        return 0;
    }

    public static int b(jk1 value) {
        return 0;
    }

    public static int a(nx0 owner, jk1 value) {
        return 0;
    }

    public static int a(wk1 target, Object lhs, Object rhs) {
        return 0;
    }
}
