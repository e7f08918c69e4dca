// Stand-in for the Vungle SDK's analytics client, called by the app's deferred start task; it counts the calls.
package com.vungle.ads;

public final class AnalyticsClient {
    public static int calls;

    public static void b() { calls++; }

    /** Logs an SDK error (mbridge b_2 opcode 4; R8 name d); the stand-in counts it. */
    public static void d(com.vungle.ads.internal.protos.Sdk.SDKError.Reason reason, String message, com.vungle.ads.internal.util.LogEntry entry) { calls++; }
}
