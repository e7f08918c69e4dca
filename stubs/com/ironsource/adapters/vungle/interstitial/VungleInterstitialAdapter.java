// Stand-in for ironSource's Vungle interstitial adapter (renamed member), named by app/dispatch2/DispatchRunnable.
package com.ironsource.adapters.vungle.interstitial;

import com.vungle.ads.InterstitialAd;

public class VungleInterstitialAdapter {
    public static void a(InterstitialAd ad) {
    }
}
