// Stand-in for an obfuscated InMobi SDK internal; ActionRunnable case 18 runs its deferred step (not rebuilt: does nothing).
package com.inmobi.media;

public class W1 {
    public static void a(W1 target) {
    }
}
