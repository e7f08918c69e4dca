// Stand-in for a renamed library internal (an immutable list: renamed Guava ImmutableList; not generic, as
// app/media/CodecAdapterFactory names it without a type argument), named by app/tasks/ClickHandler, app/dispatch/ResultDispatcher, TaskDispatcher and TimedRunnable.
package bb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class i0_2 extends y0<Object> {
    private final List<Object> items;

    i0_2(List<?> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    /**
     * Accepts a null element here, unlike Guava's ImmutableList.of, which throws
     * NullPointerException.
     */
    public static i0_2 s(Object element) {
        return new i0_2(Collections.singletonList(element));
    }

    public static <E> f0_2<E> n() {
        return new f0_2<>();
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
