// Stand-in for an obfuscated AppMetrica internal that a merged lambda of the project calls (not rebuilt).
package io.appmetrica.analytics.impl;

public class G0 {
}
