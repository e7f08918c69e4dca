// Stand-in for a renamed library internal: a future that holds a value once set.
package future;

import java.util.concurrent.CompletableFuture;

public class ValueFuture<T> extends CompletableFuture<T> {
}
