// Stand-in for Unity Ads' in-memory token store, named by app/handlers/CallbackAdapter: a keeps the last token.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    public static String token;

    private InMemoryTokenStorage() {}

    public static void a(String value) {
        token = value;
    }
}
