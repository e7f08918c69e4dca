// Stand-in for an obfuscated InMobi SDK internal that a merged lambda of the project calls.
package com.inmobi.media;

public class xa_2 {
    public int value;

    public static void a(xa_2 target, int value) {
        target.value = value;
    }

    /** Its steps that DispatchFunction kind 16 and RequestConfigFunction kind 9 run (not rebuilt: no result). */
    public static Object a(xa_2 target, Pe item) {
        return null;
    }

    public static Object a(xa_2 target, Hf item, gi other) {
        return null;
    }
}
