// Stand-in for a renamed library internal (iterable helpers), named by app/dispatch/TimedRunnable.
package bb;

import java.util.List;

public class q_2 {
    /** The last element of a non-empty list. */
    public static Object i(List list) {
        return list.get(list.size() - 1);
    }
}
