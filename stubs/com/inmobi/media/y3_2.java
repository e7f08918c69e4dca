// Stand-in for an obfuscated InMobi SDK internal that the app's deferred start task calls; it counts the calls.
package com.inmobi.media;

public final class y3_2 {
    public static int calls;

    public static void a() { calls++; }
}
