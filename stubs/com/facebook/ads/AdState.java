// Stand-in helper for Meta Audience Network: the load, impression and click state of one ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Load results and events reach the listener on the main looper, each impression at most once. */
final class AdState {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Ad ad;
    private final String placementId;
    AdListener listener;
    ExtraHints extraHints;
    /** The view whose attachment counts as the impression, once loaded. */
    View view;
    boolean loaded;
    boolean shown;
    boolean destroyed;
    private boolean impressed;

    AdState(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    /** A blank placement id gets no fill; any other id loads. */
    void load(LoadAdConfig<?> config) {
        // The config's bid is never read here, while Audience Network loads the ad that bid names.
        listener = config.listener;
        loaded = false;
        post(() -> {
            if (destroyed || listener == null) return;
            if (placementId == null || placementId.trim().isEmpty()) {
                listener.onError(ad, AdError.NO_FILL);
                return;
            }
            loaded = true;
            listener.onAdLoaded(ad);
            if (view != null && view.isAttachedToWindow()) impression();
        });
    }

    void impression() {
        if (!loaded || destroyed || impressed || listener == null) return;
        impressed = true;
        listener.onLoggingImpression(ad);
    }

    void click() {
        if (loaded && !destroyed && listener != null) listener.onAdClicked(ad);
    }

    boolean isInvalidated() {
        return destroyed || shown;
    }

    void destroy() {
        destroyed = true;
        listener = null;
    }

    static void post(Runnable action) {
        MAIN.post(action);
    }
}
