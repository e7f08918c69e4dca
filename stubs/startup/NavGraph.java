// Stand-in for a renamed AndroidX internal: the app's first-draw state.
package startup;

import java.util.concurrent.atomic.AtomicBoolean;

public class NavGraph {
    private static final NavGraph INSTANCE = new NavGraph();

    public final AtomicBoolean drawn = new AtomicBoolean();

    public static NavGraph getInstance() {
        return INSTANCE;
    }
}
