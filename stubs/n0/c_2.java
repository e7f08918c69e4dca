// Stand-in for a renamed androidx internal (a cancellation listener), named by app/dispatch/TaskDispatcher.
package n0;

public interface c_2 {
    void onCancel();
}
