// Stand-in for the AppLovin interstitial: showing an ad reports it displayed, then hidden.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AppLovinInterstitialAdDialog {
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        AppLovinAdDisplayListener listener = displayListener;
        if (listener == null) return;
        // Nothing is shown: displayed and hidden are posted back to back, unlike the AppLovin
        // interstitial, which reports hidden when it is closed.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.adDisplayed(ad));
        main.post(() -> listener.adHidden(ad));
    }
}
