// Stand-in for Chartboost's Rewarded.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.RewardEvent;

/** show() reports shown, the impression, the reward and the dismissal in turn; a cached ad shows once. */
public class Rewarded implements Ad {
    private final AdState state;

    public Rewarded(String location, RewardedCallback callback, Mediation mediation) {
        state = new AdState(location, callback);
    }

    @Override
    public void cache() {
        state.cache(null);
    }

    @Override
    public void cache(String bidResponse) {
        state.cache(bidResponse);
    }

    @Override
    public void clearCache() {
        state.cached = false;
    }

    @Override
    public void show() {
        AdState.MAIN.post(() -> {
            if (!state.show()) return;
            state.cached = false;
            state.impression();
            RewardedCallback callback = (RewardedCallback) state.callback;
            // The reward comes at once here, with no ad to watch, unlike Chartboost, which grants
            // it only after the rewarded ad is watched.
            callback.onRewardEarned(new RewardEvent(state.adID));
            callback.onAdDismiss(new DismissEvent(state.adID));
        });
    }
}
