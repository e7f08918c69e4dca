// Stand-in for an obfuscated AppLovin SDK internal that CallbackDispatchTask case 9 hands to AppLovinFullscreenActivity.
package com.applovin.impl;

public class p2_2 {
    /** Its step that DispatchTask case 5 runs (not rebuilt: does nothing). */
    public static void a(p2_2 target, androidx.lifecycle.r_2 owner, com.applovin.sdk.AppLovinAd ad, android.view.ViewGroup parent, android.app.Activity activity) {
    }
    public static void d(p2_2 target, android.app.Activity activity, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, android.view.ViewGroup parent) {
    }
}
