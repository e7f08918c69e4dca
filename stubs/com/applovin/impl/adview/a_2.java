// Stand-in for an obfuscated AppLovin SDK internal (an ad view controller) that merged lambdas of the project call.
package com.applovin.impl.adview;

public class a_2 {
    public int lastValue;

    public static void r(a_2 target, int value) {
        target.lastValue = value;
    }

    /** Touch, web-view and ad steps that CallbackDispatchTask cases 10-12 run (not rebuilt: they do nothing). */
    public static void a(a_2 target, android.view.MotionEvent event) {
    }

    public static void t(a_2 target, android.webkit.WebView view) {
    }

    public static void p(a_2 target, com.applovin.sdk.AppLovinAd ad) {
    }

    public static void o(a_2 target, String first, String second) {
    }
}
