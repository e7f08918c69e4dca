// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 10 runs its error step (not rebuilt: no result).
package com.inmobi.media;

public class hf {
    public static Object a(hf target, Throwable error) {
        return null;
    }
}
