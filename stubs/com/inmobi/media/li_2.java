// Stand-in for an obfuscated InMobi SDK internal; ActionRunnable case 21 runs its deferred step (not rebuilt: does nothing).
package com.inmobi.media;

public class li_2 {
    public static void a(li_2 target) {
    }
}
