// Stand-in for an obfuscated AppLovin SDK internal; AdTask case 20 runs its step (not rebuilt: does nothing).
package com.applovin.impl;

public class y1_2 {
    public static void m(y1_2 target, b_2 item, u4_2 callback) {
    }
}
