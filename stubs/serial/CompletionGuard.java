// Stand-in for a renamed library internal: marks a serial task complete.
package serial;

public class CompletionGuard {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
