// Stand-in for an obfuscated AppLovin SDK internal; AdTask case 18 runs its step (not rebuilt: does nothing).
package com.applovin.impl;

import java.util.concurrent.Executor;

public class u4_2 {
    public static void a(u4_2 target, Executor executor, b_2 callback) {
    }
    /** Its callback. */
    public static class b_2 {
    }
}
