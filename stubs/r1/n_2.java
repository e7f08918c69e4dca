// Stand-in for the bundled media player's renamed flag-set builder, named by app/compat/TypedHolder (size 9).
package r1;

import android.util.SparseBooleanArray;

public class n_2 {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public n_2(int unused) {
    }

    public void a(int flag) {
        flags.append(flag, true);
    }
}
