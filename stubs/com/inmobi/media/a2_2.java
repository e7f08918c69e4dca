// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 7 runs its step (not rebuilt: no result).
package com.inmobi.media;

public class a2_2 {
    public static Object a(a2_2 target, c6_2 item) {
        return null;
    }
}
