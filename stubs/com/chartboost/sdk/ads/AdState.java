// Stand-in helper for Chartboost: the cache and show state of one ad.
package com.chartboost.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

/**
 * A cache fails before the session started or for a blank location, and succeeds otherwise; the
 * ad's id is the bid response it was cached with, or null. Callbacks are posted on the main looper.
 */
final class AdState {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String location;
    final AdCallback callback;
    boolean cached;
    String adID;

    AdState(String location, AdCallback callback) {
        this.location = location;
        this.callback = callback;
    }

    void cache(String bidResponse) {
        MAIN.post(() -> {
            CacheError.Code code = null;
            if (!Chartboost.isSdkStarted()) code = CacheError.Code.SESSION_NOT_STARTED;
            else if (location == null || location.trim().isEmpty()) code = CacheError.Code.NO_AD_FOUND;
            if (code != null) {
                callback.onAdLoaded(new CacheEvent(null), new CacheError(code, null));
                return;
            }
            cached = true;
            adID = bidResponse;
            callback.onAdLoaded(new CacheEvent(adID), null);
        });
    }

    /** Reports the show request and its outcome; false, after a NO_CACHED_AD error, when nothing is cached. */
    boolean show() {
        callback.onAdRequestedToShow(new ShowEvent(adID));
        if (!cached) {
            callback.onAdShown(new ShowEvent(adID), new ShowError(ShowError.Code.NO_CACHED_AD, null));
            return false;
        }
        callback.onAdShown(new ShowEvent(adID), null);
        return true;
    }

    void impression() {
        callback.onImpressionRecorded(new ImpressionEvent(adID));
    }
}
