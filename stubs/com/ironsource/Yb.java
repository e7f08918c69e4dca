// Stand-in for an obfuscated ironSource SDK internal; ActionRunnable case 28 runs its deferred step (not rebuilt: does nothing).
package com.ironsource;

public class Yb {
    public static void P(Yb target) {
    }
}
