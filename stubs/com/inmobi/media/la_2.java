// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 13 runs its step (not rebuilt: no result).
package com.inmobi.media;

public class la_2 {
    public static Object a(la_2 target, c6_2 item) {
        return null;
    }
}
