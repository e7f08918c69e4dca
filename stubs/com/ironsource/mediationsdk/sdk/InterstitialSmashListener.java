// Stand-in for ironSource's InterstitialSmashListener (a network interstitial's listener), named by ads/interstitial/AdEventRunnable.
package com.ironsource.mediationsdk.sdk;

public interface InterstitialSmashListener {
}
