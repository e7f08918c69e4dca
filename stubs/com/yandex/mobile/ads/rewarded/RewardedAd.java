// Stand-in for Yandex Mobile Ads' RewardedAd: a loaded rewarded ad; showing it reports shown, impression, rewarded, then dismissed.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.ImpressionData;

public final class RewardedAd {
    private final AdInfo info;
    private RewardedAdEventListener listener;
    private boolean shown;

    RewardedAd(AdInfo info) { this.info = info; }

    public AdInfo getInfo() { return info; }

    public void setAdEventListener(RewardedAdEventListener listener) { this.listener = listener; }

    /** An ad shows once; a second show fails. */
    public void show(Activity activity) {
        // This stub ignores the activity, shows nothing and grants an empty reward at once; the
        // SDK plays the ad before rewarding.
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardedAdEventListener listener = this.listener;
            if (listener == null) return;
            if (shown) {
                listener.onAdFailedToShow(new AdError("Ad has already been shown"));
                return;
            }
            shown = true;
            listener.onAdShown();
            listener.onAdImpression(new ImpressionData(info.getAdUnitId()));
            listener.onRewarded(new Reward());
            listener.onAdDismissed();
        });
    }
}
