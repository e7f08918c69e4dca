// Stand-in for a renamed Guava-like internal: an immutable copy of a list.
package listutil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrozenList {
    public final List<Object> items;
    private FrozenList(List<?> items) {
        this.items = Collections.unmodifiableList(new ArrayList<Object>(items));
    }
    public static FrozenList copyOf(List<?> items) {
        return new FrozenList(items);
    }
}
