// Stand-in for the listener MAX gives a banner network adapter.
package com.applovin.mediation.adapter.listeners;

import android.os.Bundle;
import android.view.View;
import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxAdViewAdapterListener extends MaxAdapterListener {
    void onAdViewAdLoaded(View adView);

    /** Loaded with the ad's size and creative id in extraInfo; by default as onAdViewAdLoaded(adView). */
    default void onAdViewAdLoaded(View adView, Bundle extraInfo) {
        onAdViewAdLoaded(adView);
    }

    void onAdViewAdLoadFailed(MaxAdapterError error);

    void onAdViewAdDisplayed();

    void onAdViewAdDisplayFailed(MaxAdapterError error, Bundle extraInfo);

    void onAdViewAdClicked();
}
