// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 11 runs its step (not rebuilt: no result).
package com.inmobi.media;

public class jb_2 {
    public static Object a(kb_2 target, W item) {
        return null;
    }
}
