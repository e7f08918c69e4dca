// Stand-in for an obfuscated AppLovin SDK internal; AdTask case 15 runs its step (not rebuilt: does nothing).
package com.applovin.impl;

public class r5_2 {
    public static void e(r5_2 target, f5_2 item, e5_2.a_2 callback) {
    }
}
