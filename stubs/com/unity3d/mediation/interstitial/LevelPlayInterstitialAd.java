// Stand-in for LevelPlay's LevelPlayInterstitialAd: loads for a non-blank ad unit id once LevelPlay is initialised (the bid floor changes
// nothing, as the stand-in knows no price); showing it reports displayed, the impression, then closed.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayInterstitialAd {
    private final String adUnitId;
    private LevelPlayInterstitialAdListener listener;
    private LevelPlayAdInfo loaded;

    public LevelPlayInterstitialAd(String adUnitId) { this.adUnitId = adUnitId; }

    public LevelPlayInterstitialAd(String adUnitId, Config config) { this(adUnitId); }

    public void setListener(LevelPlayInterstitialAdListener listener) { this.listener = listener; }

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
        // The activity is unused and nothing is drawn: closed follows displayed at once, where the
        // real ad stays up until the user closes it, and no click is ever reported.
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
