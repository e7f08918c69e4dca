// Stand-in for a renamed Guava-like internal: the start of a comparison chain (a).
package bb;

public class y_2 {
    public static final w_2 a = w_2.f(0);
}
