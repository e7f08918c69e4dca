// Stand-in for a renamed Firebase transport internal (an uploader: its event store and metrics counter), named by app/dispatch/TaskDispatcher.
package o5;

public class j {
    public Object c;
    public Object i;
}
