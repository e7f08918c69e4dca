// Stand-in for a renamed AndroidX Navigation internal: the cache of navigator names by class.
package navigation;

import java.util.HashMap;

public final class NavigatorRegistry {
    public static final HashMap<Class<?>, String> cache = new HashMap<>();
}
