// Stand-in for a renamed string helper: ends builder with a + separator + b + suffix.
package joining;

public class PairJoiner {
    public static String finish(int a, int b, String separator, String suffix, StringBuilder builder) {
        return builder.append(a).append(separator).append(b).append(suffix).toString();
    }
}
