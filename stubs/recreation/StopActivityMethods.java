// Stand-in for a renamed AppCompat internal: the reflected stop methods of the activity thread,
// none on this runtime.
package recreation;

import java.lang.reflect.Method;

public final class StopActivityMethods {
    public static Method performStopWithReason;
    public static Method performStop;
}
