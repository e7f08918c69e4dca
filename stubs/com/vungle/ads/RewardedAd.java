// Stand-in for Vungle's RewardedAd.
package com.vungle.ads;

import android.content.Context;

/** A play that runs to its end earns the reward, before onAdEnd. */
public class RewardedAd extends BaseFullscreenAd {
    public RewardedAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    void onCompleted(BaseAdListener listener) {
        if (listener instanceof RewardedAdListener) ((RewardedAdListener) listener).onAdRewarded(this);
    }
}
