// Stand-in for a renamed ad-SDK internal: the result of a signals collection (signals or an error).
package ads.dispatch;

import java.util.HashMap;

public class CallbackTask {
    public Object signals = new HashMap<String, Object>();
    public Object errorMessage;
}
