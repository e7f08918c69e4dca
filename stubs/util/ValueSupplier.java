// Stand-in for a renamed library internal (a value supplier), named by app/dispatch/RunnableDispatcher2.
package util;

public interface ValueSupplier {
    Object supply();
}
