// Stand-in for an obfuscated InMobi SDK internal; ActionRunnable case 20 runs its deferred step (not rebuilt: does nothing).
package com.inmobi.media;

public class gi {
    public static void a(gi target) {
    }
    /** Its step on a flag that DispatchFunction kind 9 runs (not rebuilt: no result). */
    public static Object a(gi target, Boolean flag) {
        return null;
    }
}
