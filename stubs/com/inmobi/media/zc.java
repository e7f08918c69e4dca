// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 17 runs its step (not rebuilt: no result).
package com.inmobi.media;

public class zc {
    public static Object a(int[] values, I2 item) {
        return null;
    }
}
