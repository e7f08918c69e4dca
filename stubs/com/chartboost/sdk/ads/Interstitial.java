// Stand-in for Chartboost's Interstitial.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.DismissEvent;

/** show() reports shown, the impression and the dismissal in turn; a cached ad shows once. */
public class Interstitial implements Ad {
    private final AdState state;

    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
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
            // This stub shows no full-screen ad, so the dismissal follows the impression at once,
            // unlike Chartboost, which reports it only when the user closes the ad.
            state.impression();
            ((InterstitialCallback) state.callback).onAdDismiss(new DismissEvent(state.adID));
        });
    }
}
