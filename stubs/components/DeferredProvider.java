// Stand-in for a renamed Firebase components internal (a provider set once, later), named by app/dispatch/RunnableDispatcher2.
package components;

import inject.DeferredHandler;
import inject.Provider;

public class DeferredProvider {
    public static final Provider NOT_PROVIDED = () -> null;

    public volatile Provider delegate = NOT_PROVIDED;
    public DeferredHandler handler;
}
