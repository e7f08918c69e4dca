// Stand-in for a renamed androidx internal (content an input method commits), named by app/dispatch/ResultDispatcher.
package t0;

import android.content.ClipDescription;
import android.net.Uri;

public class f_2 {
    public ClipDescription getDescription() {
        return null;
    }

    public Object a() {
        return null;
    }

    public Uri b() {
        return null;
    }

    public void c() {
    }

    public Uri d() {
        return null;
    }
}
