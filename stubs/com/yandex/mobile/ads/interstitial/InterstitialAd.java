// Stand-in for Yandex Mobile Ads' InterstitialAd: a loaded interstitial; showing it reports shown, impression, then dismissed.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.ImpressionData;

public final class InterstitialAd {
    private final AdInfo info;
    private InterstitialAdEventListener listener;
    private boolean shown;

    InterstitialAd(AdInfo info) { this.info = info; }

    public AdInfo getInfo() { return info; }

    public void setAdEventListener(InterstitialAdEventListener listener) { this.listener = listener; }

    /** An ad shows once; a second show fails. */
    public void show(Activity activity) {
        // This stub ignores the activity and shows nothing, so dismissed follows at once; the SDK
        // reports it when the user closes the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdEventListener listener = this.listener;
            if (listener == null) return;
            if (shown) {
                listener.onAdFailedToShow(new AdError("Ad has already been shown"));
                return;
            }
            shown = true;
            listener.onAdShown();
            listener.onAdImpression(new ImpressionData(info.getAdUnitId()));
            listener.onAdDismissed();
        });
    }
}
