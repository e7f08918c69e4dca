// Stand-in for a renamed Firebase transport internal (the event store's configuration: events per load), named by app/dispatch/TaskDispatcher.
package v7;

public class a_2 {
    public int b;
}
