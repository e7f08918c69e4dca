// Stand-in for an obfuscated AppMetrica internal that a merged lambda of the project calls (not rebuilt).
package io.appmetrica.analytics.impl;

public class L0 {
    public static void a(L0 owner, io.appmetrica.analytics.plugins.PluginErrorDetails details) {
    }

    public static void a(L0 owner, String message, String errorClass, io.appmetrica.analytics.plugins.PluginErrorDetails details) {
    }

    public static void a(L0 owner, io.appmetrica.analytics.plugins.PluginErrorDetails details, String message) {
    }
}
