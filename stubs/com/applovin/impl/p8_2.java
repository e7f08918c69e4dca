// Stand-in for an obfuscated AppLovin SDK internal; AdTask case 14 runs its step on a web view (not rebuilt: does nothing).
package com.applovin.impl;

import android.webkit.WebView;

public class p8_2 {
    public static void b(WebView view, String script, u4_2 target) {
    }
}
