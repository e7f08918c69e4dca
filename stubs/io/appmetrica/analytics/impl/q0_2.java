// Stand-in for an obfuscated AppMetrica internal that the app's deferred start task calls; it counts the calls.
package io.appmetrica.analytics.impl;

public final class q0_2 {
    public static int calls;

    public static void e() { calls++; }
}
