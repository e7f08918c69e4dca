// Stand-in for an obfuscated AppMetrica internal that a merged lambda of the project calls (not rebuilt).
package io.appmetrica.analytics.impl;

public class ig_2 {
    public static void a(jg_2 owner, tg_2 value) {
    }
}
