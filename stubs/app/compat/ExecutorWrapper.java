// Stand-in for a renamed Firebase internal (an executor service that delegates to another), named by app/dispatch/SubmittingCallable.
package app.compat;

import java.util.concurrent.ExecutorService;

public class ExecutorWrapper {
    public final ExecutorService executor;

    public ExecutorWrapper(ExecutorService executor) {
        this.executor = executor;
    }
}
