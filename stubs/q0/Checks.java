// Stand-in for a renamed library internal: argument checks.
package q0;

public class Checks {
    public static void validate(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }
    public static int requireNonNegative(int value) {
        if (value < 0) throw new IllegalArgumentException();
        return value;
    }
}
