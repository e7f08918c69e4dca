// Stand-in for a renamed media-player internal (subtitle cues with their timing), named by app/dispatch/ResultDispatcher.
package p3;

import java.util.List;

public class a_2 {
    public List a;
    public long b;
    public long c;
}
