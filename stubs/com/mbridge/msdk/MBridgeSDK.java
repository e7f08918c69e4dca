// Stand-in for Mintegral's MBridgeSDK: initialisation completes for a non-blank app id and key, else fails.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.HashMap;
import java.util.Map;

public final class MBridgeSDK {
    public enum PLUGIN_LOAD_STATUS { INITIAL, COMPLETED }

    private volatile PLUGIN_LOAD_STATUS status = PLUGIN_LOAD_STATUS.INITIAL;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        String appId = configuration.get("appId");
        String appKey = configuration.get("appKey");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isBlank(appId) || isBlank(appKey)) {
                if (listener != null) listener.onInitFail("App id and app key are required");
            } else {
                status = PLUGIN_LOAD_STATUS.COMPLETED;
                if (listener != null) listener.onInitSuccess();
            }
        });
    }

    public PLUGIN_LOAD_STATUS getStatus() { return status; }

    /** Stand-in helper for every load: why it must fail, or null. */
    public static String loadError(String unitId) {
        if (com.mbridge.msdk.out.MBridgeSDKFactory.getMBridgeSDK().status != PLUGIN_LOAD_STATUS.COMPLETED) {
            return "SDK not initialized";
        }
        return isBlank(unitId) ? "Unit id is empty" : null;
    }

    private static boolean isBlank(String value) { return value == null || value.trim().isEmpty(); }
}
