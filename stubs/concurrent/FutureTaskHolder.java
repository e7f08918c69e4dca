// Stand-in for a renamed Firebase internal (holds the future a submitted task completes), named by app/dispatch/RunnableDispatcher2 and SubmittingCallable.
package concurrent;

public class FutureTaskHolder {
    public Object future;
}
