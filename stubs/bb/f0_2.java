// Stand-in for a renamed library internal (an immutable-list builder), named by app/dispatch/ResultDispatcher and TaskDispatcher.
package bb;

import java.util.ArrayList;
import java.util.List;

public class f0_2<E> {
    private final List<E> items = new ArrayList<>();

    public f0_2<E> a(E item) {
        items.add(item);
        return this;
    }

    public i0_2 f() {
        return new i0_2(items);
    }
}
