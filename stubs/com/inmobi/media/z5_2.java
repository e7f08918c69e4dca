// Stand-in for an obfuscated InMobi SDK internal that the app's deferred start task calls; it records the last call.
package com.inmobi.media;

public final class z5_2 {
    public static String last;

    public static void F() { last = "F"; }
    public static void H() { last = "H"; }
    public static void J() { last = "J"; }
    public static void L() { last = "L"; }
    public static void N() { last = "N"; }
    public static void P() { last = "P"; }
}
