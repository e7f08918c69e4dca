// Stand-in for a renamed Firebase transport internal (a critical section), named by app/dispatch/TaskDispatcher.
package w7;

public interface b_2 {
    Object execute();
}
