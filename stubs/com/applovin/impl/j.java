// Stand-in for an obfuscated AppLovin SDK internal; DispatchRunnable case 5 runs its step (not rebuilt: does nothing).
package com.applovin.impl;

public class j {
    public static void a(j target, b_2 item, String first, String second) {
    }
    /** Its item. */
    public static class b_2 {
    }
}
