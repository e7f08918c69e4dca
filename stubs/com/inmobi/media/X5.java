// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 5 runs its step (not rebuilt: no result).
package com.inmobi.media;

public class X5 {
    public static Object a(X5 target, org.json.JSONObject json) {
        return null;
    }
}
