// Stand-in for a renamed media-player internal (the older player copy): the device's SDK level.
package legacy.util;

public class LegacyDeviceInfo {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
