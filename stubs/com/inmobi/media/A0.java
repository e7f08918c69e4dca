// Stand-in for an obfuscated InMobi SDK internal; ActionRunnable case 15 runs its deferred step (not rebuilt: does nothing).
package com.inmobi.media;

public class A0 {
    public static void a(A0 target) {
    }
}
