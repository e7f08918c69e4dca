// Stand-in for an obfuscated Yandex ads SDK internal comparator (ComparatorDispatcher kind 4); the stand-in keeps the order.
package yads;

public class xk1 {
    public static int a(wk1 target, Object lhs, Object rhs) {
        return 0;
    }
}
