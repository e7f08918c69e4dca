// Stand-in for the second player copy's integer helpers (renamed media-player internal), named by app/dispatch/TaskDispatcher.
package t9;

public class b0_2 {
    /** The quotient rounded up. */
    public static int f(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
