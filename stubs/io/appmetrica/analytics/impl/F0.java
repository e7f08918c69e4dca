// Stand-in for an obfuscated AppMetrica internal; DispatchRunnable case 26 runs its plugin-error step (not rebuilt: does nothing).
package io.appmetrica.analytics.impl;

public class F0 {
    public static void a(F0 owner, String message, String errorClass, String stacktrace) {
    }
}
