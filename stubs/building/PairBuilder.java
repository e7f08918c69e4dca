// Stand-in for a renamed string helper: starts prefix + a + separator + b + suffix in a builder.
package building;

public class PairBuilder {
    public static StringBuilder start(int a, int b, String prefix, String separator, String suffix) {
        return new StringBuilder(prefix).append(a).append(separator).append(b).append(suffix);
    }
}
