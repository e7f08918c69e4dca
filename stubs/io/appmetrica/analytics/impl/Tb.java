// Stand-in for an obfuscated AppMetrica internal that a merged lambda of the project calls.
package io.appmetrica.analytics.impl;

public class Tb {
    public boolean value;

    public static void a(Tb target, boolean enable) {
        target.value = enable;
    }
}
