// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 15 runs its step (not rebuilt: no result).
package com.inmobi.media;

public class t7_2 {
    public static Object a(Ff target, gi item) {
        return null;
    }
}
