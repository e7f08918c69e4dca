// Stand-in for a renamed Firebase transport internal (a function of the event database), named by app/dispatch/TaskDispatcher.
package v7;

public interface g_2 {
    Object apply(Object database);
}
