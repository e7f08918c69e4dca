// Stand-in for a renamed library helper: starts an activity from any context, and tells whether one handled the intent.
package r0;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class JsonSizeUtils {
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
