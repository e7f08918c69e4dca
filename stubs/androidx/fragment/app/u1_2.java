// Stand-in for a renamed AndroidX internal: a computed list update, tagged with the differ's generation.
package androidx.fragment.app;

import java.util.List;

public class u1_2 {
    public Object g;
    public int c;
    public List<Object> e;
    public Object f;
}
