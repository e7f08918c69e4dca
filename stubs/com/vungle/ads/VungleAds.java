// Stand-in for Vungle's VungleAds: SDK init, placement kinds and bid tokens.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Init succeeds for any non-blank app id; callbacks arrive on the main looper. */
public final class VungleAds {
    public static final String SDK_VERSION = "stand-in";
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String appId;

    private VungleAds() {
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        // Nothing is fetched here, so only a blank id fails, whereas Vungle's SDK reports success
        // only after it loads its config from its servers.
        MAIN.post(() -> {
            if (appId == null || appId.trim().isEmpty()) {
                listener.onError(new VungleError(VungleError.INVALID_APP_ID, "App id is blank"));
            } else {
                VungleAds.appId = appId;
                listener.onSuccess();
            }
        });
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    /** Placement kinds come from the server's config; the stand-in has none, so only placements set inline are. */
    public static boolean isInline(String placementId) {
        return INLINE_PLACEMENTS.contains(placementId);
    }

    /** Stand-in only: the placements the server's config would mark inline (empty unless a test names some). */
    public static final Set<String> INLINE_PLACEMENTS = ConcurrentHashMap.newKeySet();

    /** The token names the app and the time it was asked for. */
    public static void getBiddingToken(Context context, BidTokenCallback callback) {
        String id = appId;
        MAIN.post(() -> {
            if (id == null) callback.onBidTokenError("SDK is not initialized");
            else callback.onBidTokenCollected(id + ":" + System.currentTimeMillis());
        });
    }
}
