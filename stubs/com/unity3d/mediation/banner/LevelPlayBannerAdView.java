// Stand-in for LevelPlay's LevelPlayBannerAdView: loads for a non-blank ad unit id once LevelPlay is initialised,
// reports displayed (and the impression) once attached to a window, and a click when clicked.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayBannerAdView extends FrameLayout {
    private final String adUnitId;
    private LevelPlayBannerAdViewListener listener;
    private LevelPlayAdInfo adInfo;
    private boolean displayed;

    public LevelPlayBannerAdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
        setOnClickListener(v -> {
            if (adInfo != null && listener != null) listener.onAdClicked(adInfo);
        });
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) { this.listener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            LevelPlayAdError error = LevelPlay.loadError(adUnitId);
            if (error != null) {
                listener.onAdLoadFailed(error);
                return;
            }
            adInfo = new LevelPlayAdInfo(adUnitId);
            displayed = false;
            listener.onAdLoaded(adInfo);
            reportDisplayed();
        });
    }

    public void destroy() {
        listener = null;
        adInfo = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportDisplayed();
    }

    private void reportDisplayed() {
        // Displayed is reported on attach with nothing drawn, where the real view shows the served
        // creative inside itself.
        if (adInfo == null || listener == null || displayed || !isAttachedToWindow()) return;
        displayed = true;
        listener.onAdDisplayed(adInfo);
        LevelPlay.reportImpression(adInfo);
    }
}
