// Stand-in for the second player copy's integer helpers (renamed media-player internal), named by app/dispatch/TaskDispatcher
// and SortComparator kind 1 (a, its "unset" value).
package t9;

public class b0_2 {
    public static final int a = Integer.MIN_VALUE;

    /** The quotient rounded up. */
    public static int f(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
