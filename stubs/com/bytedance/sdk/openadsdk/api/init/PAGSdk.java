// Stand-in for Pangle's PAGSdk: SDK init.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Init succeeds for any non-blank app id; the callback arrives on the main looper. */
public final class PAGSdk {
    /** The stand-in's own error code for a blank app id. */
    public static final int ERROR_INVALID_APP_ID = 4000;
    public static final String SDK_VERSION = "stand-in";
    private static volatile boolean initialized;
    private static Context appContext;

    private PAGSdk() {
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.appId == null || config.appId.trim().isEmpty()) {
                callback.fail(ERROR_INVALID_APP_ID, "App id is blank");
            } else {
                appContext = context.getApplicationContext();
                initialized = true;
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    /** Stand-in only: the context init was given, which the ads' views are made with. */
    public static Context getContext() {
        return appContext;
    }
}
