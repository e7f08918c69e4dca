// Stand-in for the Vungle SDK's analytics client, called by the app's deferred start task; it counts the calls.
package com.vungle.ads;

public final class AnalyticsClient {
    public static int calls;

    public static void b() { calls++; }
}
