// Stand-in for an obfuscated InMobi SDK internal; ActionRunnable case 20 runs its deferred step (not rebuilt: does nothing).
package com.inmobi.media;

public class gi {
    public static void a(gi target) {
    }
}
