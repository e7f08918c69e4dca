// Stand-in for Chartboost's RewardedCallback.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ExpirationEvent;
import com.chartboost.sdk.events.RewardEvent;

public interface RewardedCallback extends AdCallback {
    void onAdDismiss(DismissEvent event);

    void onAdExpired(ExpirationEvent event);

    void onRewardEarned(RewardEvent event);
}
