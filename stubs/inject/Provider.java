// Stand-in for a renamed Firebase components internal (a provider of a value), named by app/dispatch/RunnableDispatcher2.
package inject;

public interface Provider {
    Object get();
}
