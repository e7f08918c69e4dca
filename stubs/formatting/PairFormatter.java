// Stand-in for a renamed string helper: prefix + a + separator + b + suffix.
package formatting;

public class PairFormatter {
    public static String format(int a, int b, String prefix, String separator, String suffix) {
        return prefix + a + separator + b + suffix;
    }
}
