// Stand-in for the second player copy's integer helpers (renamed media-player internal): a, its "unset" value.
package t9;

public class b0_2 {
    public static final int a = Integer.MIN_VALUE;
}
