// Stand-in for an obfuscated AppMetrica internal that a merged lambda of the project implements (not rebuilt).
package io.appmetrica.analytics.impl;

public interface Sd {
    bl a(G0 source);
}
