// Stand-in for ironSource's RewardedVideoSmashListener (a network rewarded video's listener), named by ads/interstitial/AdEventRunnable.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoSmashListener {
}
