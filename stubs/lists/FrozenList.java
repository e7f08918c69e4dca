// Stand-in for a renamed Guava-like internal: an immutable copy of a list.
package lists;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class FrozenList {
    private final List<Object> items;
    private FrozenList(List<?> items) {
        this.items = new ArrayList<>(items);
    }
    public static FrozenList copyOf(List<?> items) {
        return new FrozenList(items);
    }
    public int size() {
        return items.size();
    }
    public Object get(int index) {
        return items.get(index);
    }
}
