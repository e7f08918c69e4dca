// Stand-in for AppMetrica's AppMetricaConfig, named by mbridge b_2 opcode 20.
package io.appmetrica.analytics;

public class AppMetricaConfig {
}
