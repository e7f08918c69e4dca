// Stand-in for ironSource's own InMobi interstitial adapter; AdEventRunnable kind 0 runs its event step (R8 name b; not rebuilt: does nothing).
package com.ironsource.adapters.inmobi.interstitial;

import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;

public class InMobiInterstitialAdapter extends com.ironsource.mediationsdk.adapter.AbstractAdUnitAdapter {
    public static void b(long instanceId, InMobiInterstitialListener listener, InMobiInterstitialAdapter adapter, String placementId, String reason, InterstitialSmashListener smashListener) {
    }
}
