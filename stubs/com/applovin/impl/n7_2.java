// Stand-in for an obfuscated AppLovin SDK internal; AdTask case 12 runs its step (not rebuilt: does nothing).
package com.applovin.impl;

import com.applovin.impl.sdk.l_2;

public class n7_2 {
    public static void b(l_2 sdk, String value, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
