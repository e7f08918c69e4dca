// Stand-in for a renamed media-player internal: state assertions.
package util;

public class Checks {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
