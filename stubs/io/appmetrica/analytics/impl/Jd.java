// Stand-in for an obfuscated AppMetrica internal that a merged lambda of the project calls (not rebuilt).
package io.appmetrica.analytics.impl;

public class Jd {
    public static bl a(G0 source) {
        return null;
    }

    public static bl b(G0 source) {
        return null;
    }
}
