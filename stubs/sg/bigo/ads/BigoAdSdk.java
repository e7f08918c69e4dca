// Stand-in for Bigo Ads' BigoAdSdk: initialisation completes for a non-blank app id; the SDK has no failure callback.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {
    private static volatile boolean initialized;
    private static Context appContext;
    private static String appId;

    private BigoAdSdk() {}

    public interface InitListener {
        void onInitialized();
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        String appId = config.getAppId();
        if (appId == null || appId.trim().isEmpty()) return;
        appContext = context.getApplicationContext();
        BigoAdSdk.appId = appId;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onInitialized();
        });
    }

    public static boolean isInitSuccess() { return initialized; }

    /** The bidder token of this app for server-side bids: the app id and the time; null before init. */
    public static String getBidderToken() {
        return initialized ? appId + "-" + System.currentTimeMillis() : null;
    }

    /** Stand-in helper: the application context the SDK was started with, for the views it makes. */
    public static Context getContext() { return appContext; }
}
