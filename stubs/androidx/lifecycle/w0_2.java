// Stand-in for a renamed androidx lifecycle internal: an action it runs on invoke (DispatchFunction kind 24).
package androidx.lifecycle;

public class w0_2 {
    private final Runnable action;
    public w0_2(Runnable action) {
        this.action = action;
    }
    public void invoke() {
        action.run();
    }
}
