// Stand-in for a renamed Guava-like internal (a ComparisonChain): the first non-zero comparison decides (e).
package bb;

import java.util.Comparator;

public class w_2 {
    private final int result;
    public w_2(int result) {
        this.result = result;
    }
    /** A chain whose result so far is result. */
    public static w_2 f(int result) {
        return new w_2(result);
    }
    public w_2 a(int first, int second) {
        return result != 0 ? this : new w_2(Integer.compare(first, second));
    }
    @SuppressWarnings("unchecked")
    public w_2 b(Object first, Object second, Comparator comparator) {
        return result != 0 ? this : new w_2(comparator.compare(first, second));
    }
    public int e() {
        return result;
    }
}
