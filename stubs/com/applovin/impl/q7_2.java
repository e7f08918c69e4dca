// Stand-in for an obfuscated AppLovin SDK internal that the app's deferred start task calls; it counts the calls.
package com.applovin.impl;

public final class q7_2 {
    public static int calls;

    public static void c() { calls++; }
}
