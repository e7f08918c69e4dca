// Stand-in for a renamed androidx internal (a drag helper that settles a view), named by app/dispatch2/DispatchRunnable.
package drag;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
