// Stand-in for a renamed Firebase encoder internal (a JSON encoder's configuration), named by app/dispatch/ResultDispatcher.
package sb;

import java.util.Map;

public class d_2 {
    public Map a;
    public Map b;
    public Object c;
    public boolean d;
}
