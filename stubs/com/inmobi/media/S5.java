// Stand-in for an obfuscated InMobi SDK internal that ActionRunnable case 17 hands to O8.
package com.inmobi.media;

public class S5 {
    /** Its step on a JSON object that DispatchFunction kind 4 runs (not rebuilt: no result). */
    public static Object a(S5 target, org.json.JSONObject json) {
        return null;
    }
}
