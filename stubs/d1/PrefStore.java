// Stand-in for a renamed DataStore internal (the mutable preferences of a store's edit): values in memory under their keys.
package d1;

import java.util.LinkedHashMap;
import java.util.Map;
import prefs.PrefKey;

public class PrefStore {
    public final Map<PrefKey, Object> values = new LinkedHashMap<>();
    public void putLong(PrefKey key, long value) {
        values.put(key, value);
    }
}
