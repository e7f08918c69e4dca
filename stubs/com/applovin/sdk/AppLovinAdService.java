// Stand-in for the AppLovin ad service: loads an ad by zone id or ad token, from those values alone.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public final class AppLovinAdService {
    static final int NO_FILL = 204;
    static final int INVALID_ZONE = -7;
    static final int NOT_INITIALIZED = -22;

    private final AppLovinSdk sdk;

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) {
        load(adToken, NO_FILL, listener);
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        load(zoneId, INVALID_ZONE, listener);
    }

    /**
     * Makes no request: any non-blank value yields an ad, whereas the SDK fetches ads over the
     * network.
     */
    private void load(String source, int blankError, AppLovinAdLoadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!sdk.isInitialized()) {
            main.post(() -> listener.failedToReceiveAd(NOT_INITIALIZED));
        } else if (source == null || source.trim().isEmpty()) {
            main.post(() -> listener.failedToReceiveAd(blankError));
        } else {
            AppLovinAd ad = new AppLovinAd(source);
            main.post(() -> listener.adReceived(ad));
        }
    }
}
