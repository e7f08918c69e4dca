// Stand-in for a renamed Firebase internal: a future a callable's task completes; hands on to CompletableFuture.
package concurrent;

import java.util.concurrent.CompletableFuture;

public class CallableFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
