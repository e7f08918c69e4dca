// Stand-in for a renamed Material internal: a shape-builder callback that does nothing.
package ua;

public class NoOpCallback {
    public NoOpCallback(int kind) {
    }
}
