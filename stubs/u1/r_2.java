// Stand-in for a renamed media-player internal (integer helpers), named by app/dispatch/TaskDispatcher.
package u1;

public class r_2 {
    /** The quotient rounded up. */
    public static int e(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
