// Stand-in for Meta Audience Network's RewardedVideoAd.
package com.facebook.ads;

import android.content.Context;

/** show() reports the impression, the completed video and the close in turn; an ad shows once. */
public class RewardedVideoAd implements Ad {
    private final AdState state;

    public RewardedVideoAd(Context context, String placementId) {
        state = new AdState(this, placementId);
    }

    public LoadAdConfig.Builder<RewardedVideoAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<RewardedVideoAdListener> config) {
        state.load(config);
    }

    /** False, with no event, when the ad is not loaded or already invalidated. */
    public boolean show() {
        if (!state.loaded || state.isInvalidated()) return false;
        state.shown = true;
        RewardedVideoAdListener listener = (RewardedVideoAdListener) state.listener;
        AdState.post(() -> {
            state.impression();
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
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
