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

    private Chartboost() {
    }

    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isBlank(appId) || isBlank(appSignature)) {
                callback.onStartCompleted(new StartError(StartError.Code.INVALID_CREDENTIALS, null));
            } else {
                started = true;
                callback.onStartCompleted(null);
            }
        });
    }

    public static boolean isSdkStarted() {
        return started;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
