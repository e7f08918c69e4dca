// Stand-in for Yandex Mobile Ads' AppOpenAd: a loaded app-open ad; showing it reports shown, impression, then dismissed.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.ImpressionData;

public final class AppOpenAd {
    private final AdInfo info;
    private AppOpenAdEventListener listener;
    private boolean shown;

    AppOpenAd(AdInfo info) { this.info = info; }

    public AdInfo getInfo() { return info; }

    public void setAdEventListener(AppOpenAdEventListener listener) { this.listener = listener; }

    /** An ad shows once; a second show fails. */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AppOpenAdEventListener listener = this.listener;
            if (listener == null) return;
            if (shown) {
                listener.onAdFailedToShow(new AdError("Ad has already been shown"));
                return;
            }
            // Nothing is drawn and dismissed follows at once, whereas the real SDK reports
            // dismissed only when the user closes the ad.
            shown = true;
            listener.onAdShown();
            listener.onAdImpression(new ImpressionData(info.getAdUnitId()));
            listener.onAdDismissed();
        });
    }
}
