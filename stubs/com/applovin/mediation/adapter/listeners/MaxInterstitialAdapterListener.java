// Stand-in for the listener MAX gives an interstitial network adapter.
package com.applovin.mediation.adapter.listeners;

import android.os.Bundle;
import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxInterstitialAdapterListener extends MaxAdapterListener {
    void onInterstitialAdLoaded(Bundle extraInfo);

    void onInterstitialAdLoadFailed(MaxAdapterError error);

    void onInterstitialAdDisplayed(Bundle extraInfo);

    void onInterstitialAdDisplayFailed(MaxAdapterError error, Bundle extraInfo);

    void onInterstitialAdClicked();

    void onInterstitialAdHidden();
}
