// Stand-in for an obfuscated AppLovin SDK internal; DispatchRunnable case 10 runs its error step (not rebuilt: does nothing).
package com.applovin.impl;

public class s1_2 {
    public static void e(s1_2 target, String first, String second, Throwable error) {
    }
}
