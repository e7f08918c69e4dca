// Stand-in for an obfuscated AppMetrica internal; mbridge b_2 opcode 20 runs its activation step (not rebuilt: does nothing).
package io.appmetrica.analytics.impl;

import android.content.Context;
import io.appmetrica.analytics.AppMetricaConfig;

public class u1_2 {
    public void b(Context context, AppMetricaConfig config) {
    }
}
