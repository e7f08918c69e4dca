// Stand-in for an obfuscated AppLovin SDK internal (a postback service); AdTask case 16 runs its step (not rebuilt: does nothing).
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void e(b_2 target, d_2 request, AppLovinPostbackListener listener) {
    }
}
