// Stand-in for an obfuscated ironSource SDK internal; DispatchRunnable case 20 runs its step (not rebuilt: does nothing).
package com.ironsource;

public class za_2 {
    public static void b(za_2 target, L2 item, f3_2 other, Long time) {
    }
}
