// Stand-in for a renamed library internal (pending work that can be cancelled), named by app/dispatch/TaskDispatcher.
package x4;

public class x_2 {
    public void cancel() {
    }
}
