// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 12 runs its step (not rebuilt: no result).
package com.inmobi.media;

public class kk {
    public static Object a(kk target, I2 item) {
        return null;
    }
}
