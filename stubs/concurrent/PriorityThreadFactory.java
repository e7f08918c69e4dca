// Stand-in for a renamed Firebase internal (a thread factory with a priority and a strict-mode policy), named by app/dispatch/RunnableDispatcher2.
package concurrent;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
