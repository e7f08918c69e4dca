// Stand-in for ironSource's own InMobi adapter's rewarded-video listener, named by ads/interstitial/AdEventRunnable.
package com.ironsource.adapters.inmobi.rewardedvideo;

public class InMobiRewardedVideoAdListener extends com.inmobi.ads.listeners.InterstitialAdEventListener {
}
