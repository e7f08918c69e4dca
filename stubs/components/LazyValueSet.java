// Stand-in for a renamed Firebase components internal (a set of values whose providers are resolved once), named by app/dispatch/RunnableDispatcher2.
package components;

import java.util.HashSet;
import java.util.Set;

public class LazyValueSet {
    public volatile Set values;
    public final Set providers = new HashSet();
}
