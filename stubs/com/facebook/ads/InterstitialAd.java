// Stand-in for Meta Audience Network's InterstitialAd.
package com.facebook.ads;

import android.content.Context;

/** show() reports displayed, the impression and dismissed in turn; an ad shows once. */
public class InterstitialAd implements Ad {
    private final AdState state;

    public InterstitialAd(Context context, String placementId) {
        state = new AdState(this, placementId);
    }

    public LoadAdConfig.Builder<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        state.load(config);
    }

    /** False, with no event, when the ad is not loaded or already invalidated. */
    public boolean show() {
        if (!state.loaded || state.isInvalidated()) return false;
        state.shown = true;
        InterstitialAdListener listener = (InterstitialAdListener) state.listener;
        // This stub opens no full-screen ad, so displayed, impression and dismissed all come in
        // one posted step, unlike Audience Network, which reports dismissal when the user closes
        // the ad.
        AdState.post(() -> {
            listener.onInterstitialDisplayed(this);
            state.impression();
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    @Override
    public void setExtraHints(ExtraHints hints) {
        state.extraHints = hints;
    }

    @Override
    public boolean isAdInvalidated() {
        return state.isInvalidated();
    }

    @Override
    public void destroy() {
        state.destroy();
    }
}
