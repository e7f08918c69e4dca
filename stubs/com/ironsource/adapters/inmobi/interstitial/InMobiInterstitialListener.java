// Stand-in for ironSource's own InMobi adapter's interstitial listener, named by ads/interstitial/AdEventRunnable kind 0.
package com.ironsource.adapters.inmobi.interstitial;

public class InMobiInterstitialListener extends com.inmobi.ads.listeners.InterstitialAdEventListener {
}
