// Stand-in for an obfuscated Mintegral dynamic-view binder that the SDK's own merged task (b_2) calls; the stand-in
// SDK renders no dynamic views, so the task does nothing.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public final class a_2 {
    public static void a(d_2 wrapper, String key, Object value) {}
}
