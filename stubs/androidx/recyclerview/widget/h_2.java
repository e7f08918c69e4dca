// Stand-in for a renamed RecyclerView internal (the list differ): the list it holds and its
// generation counter.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

public class h_2 {
    public int g;
    public List<Object> e;
    public List<Object> f = Collections.emptyList();
    public Object a;

    /** Tells the list listeners of the change from the previous list, then runs the commit callback. */
    public void a(List<Object> previous, Runnable commitCallback) {
        // No listener is told here, unlike AsyncListDiffer.
        if (commitCallback != null) commitCallback.run();
    }
}
