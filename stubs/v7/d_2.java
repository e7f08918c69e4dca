// Stand-in for a renamed Firebase transport internal (the event store), named by app/dispatch/TaskDispatcher.
package v7;

public interface d_2 {
}
