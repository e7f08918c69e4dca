// Stand-in for the AppLovin rewarded ad of a zone: preloads through the ad service; showing reports
// it displayed, played through, rewarded and hidden.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

public final class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private AppLovinAd preloaded;

    public AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public void preload(AppLovinAdLoadListener listener) {
        AppLovinSdk.current().getAdService().loadNextAdForZoneId(zoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                preloaded = ad;
                listener.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                listener.failedToReceiveAd(errorCode);
            }
        });
    }

    /** A null ad shows the preloaded one; with neither there is nothing to show. */
    public void show(AppLovinAd ad, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinAd shown = ad != null ? ad : preloaded;
        if (shown == null) {
            Log.w("AppLovinSdk", "No rewarded ad loaded for zone " + zoneId);
            return;
        }
        preloaded = null;
        // Unlike the AppLovin SDK, nothing plays and the click listener is ignored: five callbacks
        // are posted at once, always reporting 100 percent watched and an empty reward map.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> displayListener.adDisplayed(shown));
        main.post(() -> playbackListener.videoPlaybackBegan(shown));
        main.post(() -> playbackListener.videoPlaybackEnded(shown, 100.0, true));
        main.post(() -> rewardListener.userRewardVerified(shown, Collections.emptyMap()));
        main.post(() -> displayListener.adHidden(shown));
    }
}
