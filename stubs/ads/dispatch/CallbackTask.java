// Stand-in for a renamed ad-SDK internal: the result of a signals collection (signals or an error).
package ads.dispatch;

import java.util.HashMap;

public class CallbackTask {
    public Object signals = new HashMap<String, Object>();
    public Object errorMessage;

    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackTask() {
        this(0, null, null);
    }

    /** A step of kind on first and second (DispatchRunnable case 16: the MRAID expand's callback, 14). */
    public CallbackTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
