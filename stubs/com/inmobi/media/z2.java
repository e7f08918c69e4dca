// Stand-in for an obfuscated InMobi SDK internal; ActionRunnable case 23 runs its deferred step (not rebuilt: does nothing).
package com.inmobi.media;

public class z2 {
    public static void a(z2 target) {
    }
}
