// Stand-in for an obfuscated AppLovin SDK internal; AdTask cases 4-5 run its steps (not rebuilt: they do nothing).
package com.applovin.impl;

import callbacks.ResultCallback;
import java.util.List;

public class g1_2 {
    public static void b(g1_2 target, h1_2 item, ResultCallback callback) {
    }
    public static void a(g1_2 target, List<?> items, ResultCallback callback) {
    }
    public static void c(g1_2 target, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl ad, android.app.Activity activity, android.net.Uri uri) {
    }
    public static void d(g1_2 target, com.applovin.impl.adview.a_2 view, android.app.Activity activity, android.net.Uri uri) {
    }
}
