// Stand-in for a renamed Guava-like internal (an Ordering): the natural order of comparable values, or its reverse (d).
package bb;

public class x0_2 implements java.util.Comparator<Object> {
    private final boolean reversed;
    public x0_2(boolean reversed) {
        this.reversed = reversed;
    }
    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object first, Object second) {
        int result = ((Comparable<Object>) first).compareTo(second);
        return reversed ? -result : result;
    }
    public x0_2 d() {
        return new x0_2(!reversed);
    }
}
