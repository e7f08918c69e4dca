// Stand-in for an obfuscated AppMetrica internal that a merged lambda of the project calls (not rebuilt).
package io.appmetrica.analytics.impl;

public class v2 {
    public static Object c(d2_2 owner, android.app.usage.UsageStatsManager manager) {
        return null;
    }
}
