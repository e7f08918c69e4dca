// Stand-in internals shared by the Google Mobile Ads ad types: the load check and the full-screen
// show sequence.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdStandIn {
    public static final String DOMAIN = "com.google.android.gms.ads";
    private static final int AD_REUSED = 1;

    private AdStandIn() {
    }

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** Why a load of the unit fails: a blank unit id is an invalid request; null when it can load. */
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id", DOMAIN, null);
        }
        return null;
    }

    /** The paid event of an impression whose value the SDK does not know. */
    public static void reportPaid(OnPaidEventListener listener) {
        // Always reports zero micros in USD with UNKNOWN precision, where the real SDK reports the
        // impression's value.
        if (listener != null) listener.onPaidEvent(new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0));
    }

    /**
     * Shows a full-screen ad once: showed, impression (with its paid event), reward, dismissed. A second show fails
     * as reused.
     */
    public static void show(boolean shownBefore, FullScreenContentCallback callback, OnPaidEventListener paid,
                               Runnable reward) {
        if (shownBefore) {
            if (callback != null) post(() -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(AD_REUSED, "The ad has already been shown", DOMAIN)));
            return;
        }
        post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (callback != null) callback.onAdImpression();
            reportPaid(paid);
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
