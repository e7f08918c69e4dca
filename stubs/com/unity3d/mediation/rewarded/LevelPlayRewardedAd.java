// Stand-in for LevelPlay's LevelPlayRewardedAd: loads for a non-blank ad unit id once LevelPlay is initialised (the bid floor changes
// nothing, as the stand-in knows no price); showing it reports displayed, the impression, the reward, then closed.
package com.unity3d.mediation.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayRewardedAd {
    private final String adUnitId;
    private LevelPlayRewardedAdListener listener;
    private LevelPlayAdInfo loaded;

    public LevelPlayRewardedAd(String adUnitId) { this.adUnitId = adUnitId; }

    public LevelPlayRewardedAd(String adUnitId, Config config) { this(adUnitId); }

    public void setListener(LevelPlayRewardedAdListener listener) { this.listener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            LevelPlayAdError error = LevelPlay.loadError(adUnitId);
            if (error != null) {
                listener.onAdLoadFailed(error);
                return;
            }
            loaded = new LevelPlayAdInfo(adUnitId);
            listener.onAdLoaded(loaded);
        });
    }

    public boolean isAdReady() { return loaded != null; }

    /** An ad shows once; showing it again fails. */
    public void showAd(Activity activity) {
        // The activity is unused and nothing is drawn: the reward and closed follow at once, where
        // the real ad grants the reward only after the user has watched it and closes when
        // dismissed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            LevelPlayAdInfo info = loaded;
            if (info == null) {
                listener.onAdDisplayFailed(new LevelPlayAdError(adUnitId, 509, "No ad to show"), new LevelPlayAdInfo(adUnitId));
                return;
            }
            loaded = null;
            listener.onAdDisplayed(info);
            LevelPlay.reportImpression(info);
            listener.onAdRewarded(new LevelPlayReward("", 0), info);
            listener.onAdClosed(info);
        });
    }

    public static final class Config {
        private Config() {}

        public static final class Builder {
            public Builder setBidFloor(double bidFloor) { return this; }

            public Config build() { return new Config(); }
        }
    }
}
