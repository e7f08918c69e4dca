// Stand-in for a renamed Firebase transport internal (the client health metrics counter), named by app/dispatch/TaskDispatcher.
package v7;

public interface c_2 {
}
