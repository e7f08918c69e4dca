// Stand-in for LevelPlay's LevelPlay: initialisation completes for a non-blank app key, else fails; impression data
// listeners hear every shown ad's impression.
package com.unity3d.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LevelPlay {
    public enum AdFormat { BANNER, INTERSTITIAL, REWARDED, NATIVE_AD }

    private static final List<LevelPlayImpressionDataListener> impressionListeners = new CopyOnWriteArrayList<>();
    private static volatile boolean initialized;

    private LevelPlay() {}

    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        String appKey = request.getAppKey();
        // No server is asked: any non-blank key succeeds here, where the real init fetches its
        // configuration and can fail for a key it does not know.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appKey == null || appKey.trim().isEmpty()) {
                listener.onInitFailed(new LevelPlayInitError(508, "App key is required"));
            } else {
                initialized = true;
                listener.onInitSuccess(new LevelPlayConfiguration());
            }
        });
    }

    public static void addImpressionDataListener(LevelPlayImpressionDataListener listener) {
        if (!impressionListeners.contains(listener)) impressionListeners.add(listener);
    }

    public static void removeImpressionDataListener(LevelPlayImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }

    /** Stand-in helper: why a load must fail, or null. */
    public static LevelPlayAdError loadError(String adUnitId) {
        if (!initialized) return new LevelPlayAdError(adUnitId, 625, "Load called before init success");
        if (adUnitId == null || adUnitId.trim().isEmpty()) return new LevelPlayAdError(adUnitId, 626, "Ad unit id is empty");
        return null;
    }

    /** Stand-in helper: tells the impression listeners of a shown ad. */
    public static void reportImpression(LevelPlayAdInfo info) {
        LevelPlayImpressionData data = new LevelPlayImpressionData(info.getAuctionId(), info.getAdUnitId());
        for (LevelPlayImpressionDataListener listener : impressionListeners) listener.onImpressionSuccess(data);
    }
}
