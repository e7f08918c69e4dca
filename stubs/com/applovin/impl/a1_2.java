// Stand-in for an obfuscated AppLovin SDK internal; AdTask case 2 runs its step (not rebuilt: does nothing).
package com.applovin.impl;

import android.app.Activity;

public class a1_2 {
    public static void b(a1_2 target, w0_2 ad, Activity activity) {
    }
}
