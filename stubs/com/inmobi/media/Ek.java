// Stand-in for an obfuscated InMobi SDK internal that the app's deferred start task calls; it counts the calls.
package com.inmobi.media;

public final class Ek {
    public static int calls;

    public static void d() { calls++; }
}
