// Stand-in for a renamed Kotlin string helper: a builder of three strings in a row.
package dh;

public class StringHelper {
    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
