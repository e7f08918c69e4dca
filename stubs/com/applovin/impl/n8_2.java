// Stand-in for an obfuscated AppLovin SDK internal; AdTask case 13 runs its step (not rebuilt: does nothing).
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class n8_2 {
    public static void g(n8_2 target, com.applovin.impl.sdk.network.e_2 request, AppLovinPostbackListener listener) {
    }
}
