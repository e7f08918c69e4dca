// Stand-in for AppLovin's adapter ad-view listener; CallbackDispatchTask case 14 runs its step (R8 name a; not rebuilt: does nothing).
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
