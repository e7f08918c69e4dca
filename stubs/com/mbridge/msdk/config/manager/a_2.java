// Stand-in for an obfuscated Mintegral config-manager internal that the SDK's own merged task (b_2) calls; the
// stand-in SDK has no remote config to fetch, so the task does nothing.
package com.mbridge.msdk.config.manager;

import android.content.Context;

public final class a_2 {
    public static void a(a_2 manager, String appId, Context context) {}
}
