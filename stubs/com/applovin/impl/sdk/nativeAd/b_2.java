// Stand-in for an obfuscated AppLovin SDK internal (a native ad manager); CallbackDispatchTask case 13 runs its step (not rebuilt: does nothing).
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 manager, AppLovinNativeAdImpl ad) {
    }
}
