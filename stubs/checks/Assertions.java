// Stand-in for a renamed media-player internal: state assertions.
package checks;

public class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
