// Stand-in for ironSource's Vungle rewarded adapter (renamed member), named by app/dispatch2/DispatchRunnable.
package com.ironsource.adapters.vungle.rewardedvideo;

import com.vungle.ads.RewardedAd;

public class VungleRewardedVideoAdapter {
    public static void a(RewardedAd ad) {
    }
}
