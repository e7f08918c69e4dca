// Stand-in for Unity Ads' shared web-bridge objects, named by app/handlers/CallbackAdapter: a hands an invocation's
// callback to the web view (the stand-in has none, so it keeps the last one).
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    public static Invocation last;

    private SharedInstances() {}

    public static void a(Invocation invocation) {
        last = invocation;
    }
}
