// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 3 runs its step (not rebuilt: no result).
package com.inmobi.media;

public class Na {
    public static Object a(Na target, I2 item) {
        return null;
    }
}
