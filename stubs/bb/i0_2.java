// Stand-in for a renamed library internal (an immutable list: renamed Guava ImmutableList), named by app/tasks/ClickHandler, app/dispatch/ResultDispatcher, TaskDispatcher and TimedRunnable.
package bb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class i0_2<E> extends y0<E> {
    private final List<E> items;

    i0_2(List<E> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public static <E> i0_2<E> s(E element) {
        return new i0_2<>(Collections.singletonList(element));
    }

    public static <E> f0_2<E> n() {
        return new f0_2<>();
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
