// Stand-in for Chartboost's Chartboost: the SDK session start.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

/** A start succeeds when both app id and signature are non-blank; the callback is posted on the main looper. */
public final class Chartboost {
    private static volatile boolean started;
    private static volatile String appId;

    private Chartboost() {
    }

    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isBlank(appId) || isBlank(appSignature)) {
                callback.onStartCompleted(new StartError(StartError.Code.INVALID_CREDENTIALS, null));
            } else {
                Chartboost.appId = appId;
                started = true;
                callback.onStartCompleted(null);
            }
        });
    }

    public static boolean isSdkStarted() {
        return started;
    }

    public static String getSDKVersion() {
        // A fixed text, unlike Chartboost, which returns the SDK's version number.
        return "stand-in";
    }

    /** The token names the app and the time it was asked for; null before the session started. */
    public static String getBidderToken() {
        String id = appId;
        return started ? id + ":" + System.currentTimeMillis() : null;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
