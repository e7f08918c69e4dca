// Stand-in for AppMetrica's AppMetricaLibraryAdapterConfig, named by mbridge b_2 opcode 19.
package io.appmetrica.analytics;

public class AppMetricaLibraryAdapterConfig {
}
