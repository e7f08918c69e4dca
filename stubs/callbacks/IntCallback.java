// Stand-in for a renamed library internal: a callback taking one int.
package callbacks;

public interface IntCallback {
    void accept(int value);
}
