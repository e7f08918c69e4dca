// Stand-in for an obfuscated InMobi SDK internal; ActionRunnable case 16 runs its deferred step (not rebuilt: does nothing).
package com.inmobi.media;

public class F4 {
    public static void a(F4 target) {
    }
}
