// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 14 runs its error step (not rebuilt: no result).
package com.inmobi.media;

public class t5_2 {
    public static Object a(t5_2 target, Throwable error) {
        return null;
    }
}
