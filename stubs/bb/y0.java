// Stand-in for a renamed library internal (an immutable collection), named by app/dispatch/ResultDispatcher and TaskDispatcher.
package bb;

import java.util.AbstractList;

public abstract class y0<E> extends AbstractList<E> {
}
