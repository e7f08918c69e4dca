// Stand-in for InMobi's InMobiSdk: initialisation completes for a non-blank account id, else fails.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;

public final class InMobiSdk {
    private static volatile boolean initialized;

    private InMobiSdk() {}

    /**
     * The context and consent object are ignored here, whereas the InMobi SDK uses the consent
     * object for the user's GDPR consent.
     */
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accountId == null || accountId.trim().isEmpty()) {
                if (listener != null) listener.onInitializationComplete(new Error("Account id is required"));
            } else {
                initialized = true;
                if (listener != null) listener.onInitializationComplete(null);
            }
        });
    }

    public static boolean isSDKInitialized() { return initialized; }

    /** An obfuscated SDK internal that the app's deferred start task calls; it counts the calls. */
    public static int bCalls;

    public static void b() { bCalls++; }

    /** The init step that ads/dispatch2/DispatchRunnable case 19 runs: init as init() does. */
    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
        init(context, accountId, consent, listener);
    }
}
