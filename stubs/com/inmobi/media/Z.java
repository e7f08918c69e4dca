// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 6 runs its step (not rebuilt: no result).
package com.inmobi.media;

public class Z {
    public static Object a(Z target, W item) {
        return null;
    }
}
