// Stand-in for an obfuscated AppMetrica internal; mbridge b_2 opcode 19 runs its activation step (not rebuilt: does nothing).
package io.appmetrica.analytics.impl;

import android.content.Context;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;

public class b0_2 {
    public static void a(b0_2 target, Context context, AppMetricaLibraryAdapterConfig config) {
    }
}
