// Stand-in for an obfuscated InMobi SDK internal; ActionRunnable case 22 runs its deferred step (not rebuilt: does nothing).
package com.inmobi.media;

public class ro {
    public static void a(ro target) {
    }
}
