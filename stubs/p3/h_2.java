// Stand-in for a renamed media-player internal (a subtitle sample sink), named by app/dispatch/ResultDispatcher.
package p3;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<g_2> c = new ArrayList<>();
    public long j = -9223372036854775807L;

    public void a(g_2 sample) {
    }
}
