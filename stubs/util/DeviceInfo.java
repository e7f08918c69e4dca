// Stand-in for a renamed media-player internal: the device's SDK level.
package util;

public class DeviceInfo {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
