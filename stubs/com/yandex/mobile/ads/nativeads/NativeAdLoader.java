// Stand-in for Yandex Mobile Ads' NativeAdLoader: loads a native ad for a non-blank ad unit id, else fails.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdRequestError;

public final class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {}

    public void setNativeAdLoadListener(NativeAdLoadListener listener) { this.listener = listener; }

    /** The result is posted on the main looper to the listener set at that time. */
    public void loadAd(NativeAdRequestConfiguration configuration) {
        String adUnitId = configuration.getAdUnitId();
        // This stub ignores the context and sends no request; the SDK loads the ad from its
        // server.
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAdLoadListener listener = this.listener;
            if (listener == null) return;
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.INVALID_REQUEST, "Ad unit id is empty"));
            } else {
                listener.onAdLoaded(new NativeAd(adUnitId, configuration.getBiddingData()));
            }
        });
    }
}
