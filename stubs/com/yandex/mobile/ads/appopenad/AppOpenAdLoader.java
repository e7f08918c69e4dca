// Stand-in for Yandex Mobile Ads' AppOpenAdLoader: loads an app-open ad for a non-blank ad unit id, else fails.
package com.yandex.mobile.ads.appopenad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public final class AppOpenAdLoader {
    private AppOpenAdLoadListener listener;

    public AppOpenAdLoader(Context context) {}

    public void setAdLoadListener(AppOpenAdLoadListener listener) { this.listener = listener; }

    /** The result is posted on the main looper to the listener set at that time. */
    public void loadAd(AdRequestConfiguration configuration) {
        String adUnitId = configuration.getAdUnitId();
        new Handler(Looper.getMainLooper()).post(() -> {
            AppOpenAdLoadListener listener = this.listener;
            if (listener == null) return;
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.INVALID_REQUEST, "Ad unit id is empty"));
            } else {
                // Any non-blank id loads here without a network call, whereas the real loader can
                // also fail with no fill or a network error.
                listener.onAdLoaded(new AppOpenAd(new AdInfo(adUnitId, configuration.getBiddingData())));
            }
        });
    }
}
