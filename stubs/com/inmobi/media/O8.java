// Stand-in for an obfuscated InMobi SDK internal; ActionRunnable case 17 runs its deferred step on an S5 (not rebuilt: does nothing).
package com.inmobi.media;

public class O8 {
    public static void a(S5 target) {
    }
}
