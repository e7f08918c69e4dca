// Stand-in for a renamed Firebase components internal (told when a deferred provider is provided), named by app/dispatch/RunnableDispatcher2.
package inject;

public interface DeferredHandler {
    void onProvided(Provider provider);
}
