// Stand-in for Chartboost's InterstitialCallback.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ExpirationEvent;

public interface InterstitialCallback extends AdCallback {
    void onAdDismiss(DismissEvent event);

    void onAdExpired(ExpirationEvent event);
}
