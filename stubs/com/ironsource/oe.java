// Stand-in for an obfuscated ironSource SDK internal; ActionRunnable's last case and DispatchTask case 9 run its deferred steps (not rebuilt: they do nothing).
package com.ironsource;

public class oe {
    public static void d(oe target) {
    }
    public static void b(oe target, ge_2 item, android.content.Context context, ie_2 other, android.content.Context appContext) {
    }
}
