// Stand-in for an obfuscated InMobi SDK internal; ActionRunnable case 19 runs its deferred step (not rebuilt: does nothing).
package com.inmobi.media;

public class Xn {
    public static void c(Xn target) {
    }
}
