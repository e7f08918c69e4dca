// Stand-in for ironSource's own InMobi rewarded-video adapter; AdEventRunnable's other kinds run its event step (R8 name b; not rebuilt: does nothing).
package com.ironsource.adapters.inmobi.rewardedvideo;

import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;

public class InMobiRewardedVideoAdapter extends com.ironsource.mediationsdk.adapter.AbstractAdUnitAdapter {
    public static void b(long instanceId, InMobiRewardedVideoAdListener listener, InMobiRewardedVideoAdapter adapter, String placementId, String reason, RewardedVideoSmashListener smashListener) {
    }
}
