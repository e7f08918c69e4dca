// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 8 runs its step (not rebuilt: no result).
package com.inmobi.media;

public class ee_2 {
    public static Object a(ve target, Short value) {
        return null;
    }
}
