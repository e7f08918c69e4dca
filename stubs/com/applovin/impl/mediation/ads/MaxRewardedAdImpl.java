// Stand-in for the MAX rewarded ad: a full-screen ad that rewards the user before it closes.
package com.applovin.impl.mediation.ads;

import android.content.Context;

import com.applovin.impl.mediation.MaxRewardImpl;
import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAdImpl extends MaxFullscreenAdImpl {
    public MaxRewardedAdImpl(String adUnitId, MaxAdFormat format, MaxFullscreenAdImpl.a_2 activitySupplier,
                             String label, l_2 sdk, Context context) {
        super(adUnitId, format, activitySupplier, label, sdk, context);
    }

    @Override
    protected void onShown(MaxAd ad, MaxAdListener listener) {
        // The reward is granted on every show with nothing watched, unlike the real SDK, which
        // rewards only a completed view.
        if (listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, MaxRewardImpl.createDefault());
        }
    }
}
