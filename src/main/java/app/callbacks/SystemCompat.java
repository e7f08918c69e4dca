/*
 * Static wrappers for process, window and SDK-extension calls added in Android 11 (API 30).
 */
package app.callbacks;

import android.app.ActivityManager;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.Window;

import java.util.List;

public abstract class SystemCompat {
    public static List getProcessExitReasons(ActivityManager manager, String packageName) {
        // Pid 0 matches every process of the package, and maxNum 1 keeps only the most recent exit
        // record.
        return manager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    public static List getProcessExitReasonsLimited(ActivityManager manager, String packageName, int maxNum) {
        return manager.getHistoricalProcessExitReasons(packageName, 0, maxNum);
    }

    public static void enableDecorFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(true);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
    }

    /**
     * With false, the window's content is laid out behind the system bars and the app must handle
     * insets itself.
     */
    public static void disableDecorFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
