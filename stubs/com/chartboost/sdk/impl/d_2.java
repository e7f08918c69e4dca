// Stand-in for an obfuscated Chartboost SDK internal; DispatchRunnable case 1 runs its step (not rebuilt: does nothing).
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;

public class d_2 {
    public static void a(Ad ad, d_2 target, String location, String value) {
    }
}
