// Stand-in for a renamed library internal: string concatenation.
package strings;

public final class StringBuilderHelper {
    public static String concat(String a, String b) {
        return a + b;
    }
}
